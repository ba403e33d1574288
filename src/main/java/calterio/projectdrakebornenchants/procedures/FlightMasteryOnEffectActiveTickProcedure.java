/*
 * Speeds up an entity whose chestplate carries Blessing of the Flight Mastery, acting on every
 * second call as counted by flightMasteryTick in persistent data.
 */
package calterio.projectdrakebornenchants.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;

public class FlightMasteryOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double FlightMastery = 0;
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.BLESSING_OF_THE_FLIGHT_MASTERY.get(), entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_) != 0) {
			FlightMastery = (double) EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.BLESSING_OF_THE_FLIGHT_MASTERY.get(),
					entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
			// The counter only advances while the enchantment is worn, so taking the chestplate
			// off leaves it at its current value.
			entity.getPersistentData().m_128347_("flightMasteryTick", entity.getPersistentData().m_128459_("flightMasteryTick") + 1);
			if (entity.getPersistentData().m_128459_("flightMasteryTick") >= 2) {
				entity.getPersistentData().m_128347_("flightMasteryTick", 0);
				// Each component of the m_20184_ vector is scaled by 1 + level / 25 and written
				// back through m_20256_; level 2 gives ×1.08.
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() + (entity.m_20184_().m_7096_() / 25) * FlightMastery, entity.m_20184_().m_7098_() + (entity.m_20184_().m_7098_() / 25) * FlightMastery,
						entity.m_20184_().m_7094_() + (entity.m_20184_().m_7094_() / 25) * FlightMastery));
			}
		}
	}
}
