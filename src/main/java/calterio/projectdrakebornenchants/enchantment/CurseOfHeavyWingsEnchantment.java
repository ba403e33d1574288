/*
 * Declares a common-rarity chest-armour enchantment with m_6586_ returning 2, the table's maximum
 * level, and m_6589_ returning true, which ModStartTest reads as the curse flag.
 */
package calterio.projectdrakebornenchants.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CurseOfHeavyWingsEnchantment extends Enchantment {
	public CurseOfHeavyWingsEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR_CHEST, slots);
	}

	@Override
	public int m_6586_() {
		return 2;
	}

	@Override
	public boolean m_6589_() {
		return true;
	}
}
