/*
 * Declares a common-rarity enchantment for any armour piece; m_6586_ returns 2, the maximum level
 * ModStartTest's table lists for vitality.
 */
package calterio.projectdrakebornenchants.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class VitalityEnchantment extends Enchantment {
	public VitalityEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR, slots);
	}

	@Override
	public int m_6586_() {
		return 2;
	}
}
