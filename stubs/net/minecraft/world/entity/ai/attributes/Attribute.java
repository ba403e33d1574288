// Stand-in for Minecraft 1.18.2's Attribute, not the real game.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	/** Host: the base value a new entity starts with. */
	public final double defaultValue;

	public Attribute(double defaultValue) {
		this.defaultValue = defaultValue;
	}
}
