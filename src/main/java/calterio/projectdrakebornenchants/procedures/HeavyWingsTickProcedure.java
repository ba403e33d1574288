/*
 * Slows an entity whose chestplate carries Curse of Heavy Wings by trimming the vector read from
 * m_20184_, on every second call as counted by heavyWingsTick.
 */
package calterio.projectdrakebornenchants.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

import calterio.projectdrakebornenchants.configuration.PdeCommonConfiguration;
import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;

public class HeavyWingsTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double velocityReductionMultiplier = 0;
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CURSE_OF_HEAVY_WINGS.get(), entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_) != 0) {
			velocityReductionMultiplier = (double) EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CURSE_OF_HEAVY_WINGS.get(),
					entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
			entity.getPersistentData().m_128347_("heavyWingsTick", entity.getPersistentData().m_128459_("heavyWingsTick") + 1);
			if (entity.getPersistentData().m_128459_("heavyWingsTick") >= 2) {
				entity.getPersistentData().m_128347_("heavyWingsTick", 0);
				// Each component loses component / 6 × level × HEAVY_WINGS_MULTIPLIER; with level
				// 1 and a multiplier of 1, 0.6 becomes 0.5. A product of 6 brings the component to
				// zero.
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() - (entity.m_20184_().m_7096_() / 6) * velocityReductionMultiplier * (double) PdeCommonConfiguration.HEAVY_WINGS_MULTIPLIER.get(),
						entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()));
				// The vertical part is reduced only while it is zero or upward, so falling is
				// never slowed.
				if (entity.m_20184_().m_7098_() >= 0) {
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(),
							entity.m_20184_().m_7098_() - (entity.m_20184_().m_7098_() / 6) * velocityReductionMultiplier * (double) PdeCommonConfiguration.HEAVY_WINGS_MULTIPLIER.get(),
							entity.m_20184_().m_7094_()));
				}
				// Each write replaces the whole vector, so the earlier x and y changes survive
				// only because the other parts are read back fresh.
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_() - (entity.m_20184_().m_7094_() / 6) * velocityReductionMultiplier
						* (double) PdeCommonConfiguration.HEAVY_WINGS_MULTIPLIER.get()));
			}
		}
	}
}
