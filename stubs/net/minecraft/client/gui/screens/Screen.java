// Stand-in for Minecraft 1.18.2's Screen, not the real game: only the keyboard state the mod reads.
package net.minecraft.client.gui.screens;

public class Screen {
	/** Host: whether CTRL is held. */
	public static boolean controlDown;

	public static boolean m_96637_() {
		return controlDown;
	}
}
