// Stand-in for Minecraft 1.18.2's Enchantment, not the real game.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * This stub drops rarity and slots; Minecraft keeps both.
 */
public class Enchantment {
	/** Host. */
	public final EnchantmentCategory category;

	protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
		this.category = category;
	}

	public int m_6586_() {
		return 1;
	}

	public boolean m_6589_() {
		return false;
	}

	public enum Rarity {
		COMMON
	}
}
