/*
 * Lengthens jumps for entities whose boots carry Leaping. On each jump event it multiplies the
 * horizontal x and z parts of the vector read from m_20184_ and leaves the vertical part alone.
 */
package calterio.projectdrakebornenchants.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import calterio.projectdrakebornenchants.configuration.PdeCommonConfiguration;
import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;

@Mod.EventBusSubscriber
public class LeapingExecuteProcedure {
	@SubscribeEvent
	public static void onEntityJump(LivingEvent.LivingJumpEvent event) {
		execute(event, event.getEntityLiving());
	}

	/**
	 * Lets other code apply the same boost without a jump event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double velocityMultX = 0;
		double velocityMultZ = 0;
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.LEAPING.get(), entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_) != 0) {
			// Both factors hold the same boots level, read separately for x and z.
			velocityMultX = (double) EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.LEAPING.get(),
					entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
			velocityMultZ = (double) EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.LEAPING.get(),
					entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
			// x and z are scaled by (1 + level / 4) × LEAPING_MULTIPLIER; level 2 with a
			// multiplier of 1 gives ×1.5. The multiplier applies at every level, so at level 1 a
			// value below 0.8 makes the jump shorter.
			entity.m_20256_(new Vec3(
					entity.m_20184_().m_7096_() * (1 + velocityMultX / 4)
							* (double) PdeCommonConfiguration.LEAPING_MULTIPLIER.get(),
					entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_() * (1 + velocityMultZ / 4)
							* (double) PdeCommonConfiguration.LEAPING_MULTIPLIER.get()));
		}
	}
}
