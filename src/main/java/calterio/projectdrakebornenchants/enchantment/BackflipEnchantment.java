/*
 * Declares a common-rarity leg-armour enchantment for the slots the caller passes, with no
 * behaviour beyond the base class.
 */
package calterio.projectdrakebornenchants.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BackflipEnchantment extends Enchantment {
	public BackflipEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR_LEGS, slots);
	}
}
