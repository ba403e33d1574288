// Stand-in for Minecraft 1.18.2's EnchantmentCategory, not the real game.
package net.minecraft.world.item.enchantment;

/**
 * Only some of Minecraft's categories.
 */
public enum EnchantmentCategory {
	ARMOR, ARMOR_FEET, ARMOR_LEGS, ARMOR_CHEST, ARMOR_HEAD, WEAPON, BREAKABLE
}
