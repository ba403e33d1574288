// Stand-in for Minecraft 1.18.2's Attributes, not the real game.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	/** ATTACK_DAMAGE. */
	public static final Attribute f_22281_ = new Attribute(2);
}
