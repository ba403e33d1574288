/*
 * Declares a common-rarity boot enchantment whose m_6589_ returns true, the curse flag
 * ModStartTest expects, while the maximum level stays the base default.
 */
package calterio.projectdrakebornenchants.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CurseOfStumblingEnchantment extends Enchantment {
	public CurseOfStumblingEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR_FEET, slots);
	}

	@Override
	public boolean m_6589_() {
		return true;
	}
}
