/*
 * Declares a common-rarity head-armour enchantment for the slots the caller passes, with no
 * behaviour beyond the base class.
 */
package calterio.projectdrakebornenchants.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ForestDragonsSenseEnchantment extends Enchantment {
	public ForestDragonsSenseEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR_HEAD, slots);
	}
}
