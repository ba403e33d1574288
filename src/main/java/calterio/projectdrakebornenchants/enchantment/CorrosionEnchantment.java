/*
 * Declares a common-rarity enchantment for any breakable item; m_6586_ returns 3, the maximum
 * level ModStartTest's table lists for corrosion.
 */
package calterio.projectdrakebornenchants.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CorrosionEnchantment extends Enchantment {
	public CorrosionEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.BREAKABLE, slots);
	}

	@Override
	public int m_6586_() {
		return 3;
	}
}
