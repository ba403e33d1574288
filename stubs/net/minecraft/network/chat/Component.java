// Stand-in for Minecraft 1.18.2's Component, not the real game.
package net.minecraft.network.chat;

public interface Component {
	/** Host: the plain text. */
	String getString();
}
