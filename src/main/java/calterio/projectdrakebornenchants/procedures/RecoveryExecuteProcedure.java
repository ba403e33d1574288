/*
 * Heals a hurt entity some time after a living attacker hits it, provided its feet item carries
 * the RECOVERY enchantment. Each qualifying hit creates its own listener on the Forge event bus.
 * The listener counts server ticks and, once the wait is reached, adds health for each armor slot
 * in proportion to the damage, then unregisters itself.
 */
package calterio.projectdrakebornenchants.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import calterio.projectdrakebornenchants.configuration.PdeCommonConfiguration;
import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;

@Mod.EventBusSubscriber
public class RecoveryExecuteProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// The damage amount is taken at hurt time and captured for the delayed heal. A null
			// source entity makes the body return.
			execute(event, event.getEntity().f_19853_, event.getEntity(), event.getSource().m_7639_(),
					event.getAmount());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity, double amount) {
		execute(null, world, entity, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity,
			double amount) {
		if (entity == null || sourceentity == null)
			return;
		// Only the feet slot decides whether a heal is scheduled; the other slots add to the heal
		// only after this check passes. A hit with no living attacker does nothing.
		if ((sourceentity instanceof LivingEntity && (EnchantmentHelper.m_44843_(
				ProjectDrakebornEnchantsModEnchantments.RECOVERY.get(),
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0))) {
			// Heal after 100 server ticks, once for each armor slot
			new Object() {
				// ticks counts END phases of server ticks since registration, and waitTicks is the
				// threshold.
				private int ticks = 0;
				private float waitTicks;
				private LevelAccessor world;

				public void start(LevelAccessor world, int waitTicks) {
					// The threshold is stored before registering, so the first tick already
					// compares against it.
					this.waitTicks = waitTicks;
					MinecraftForge.EVENT_BUS.register(this);
					this.world = world;
				}

				@SubscribeEvent
				public void tick(TickEvent.ServerTickEvent event) {
					if (event.phase == TickEvent.Phase.END) {
						this.ticks += 1;
						// The comparison is >=, so run happens on the 100th counted tick. Because
						// run unregisters the listener, it happens only once.
						if (this.ticks >= this.waitTicks)
							run();
					}
				}

				private void run() {
					// Each slot adds amount / 100 * 1.25 * that slot's level * RECOVERY_MULTIPLIER
					// to current health. For example, a 10-damage hit with level 2 in the slot and
					// multiplier 1.0 adds 0.25. A slot without the enchantment has level 0 and
					// adds nothing.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + (amount / 100) * 1.25
								* EnchantmentHelper.m_44843_(
										ProjectDrakebornEnchantsModEnchantments.RECOVERY.get(),
										(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET)
												: ItemStack.f_41583_))
								* PdeCommonConfiguration.RECOVERY_MULTIPLIER.get()));
					// Each step reads current health again, so the four increments add up instead
					// of replacing one another.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + (amount / 100) * 1.25
								* EnchantmentHelper.m_44843_(
										ProjectDrakebornEnchantsModEnchantments.RECOVERY.get(),
										(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS)
												: ItemStack.f_41583_))
								* PdeCommonConfiguration.RECOVERY_MULTIPLIER.get()));
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + (amount / 100) * 1.25
								* EnchantmentHelper.m_44843_(
										ProjectDrakebornEnchantsModEnchantments.RECOVERY.get(),
										(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST)
												: ItemStack.f_41583_))
								* PdeCommonConfiguration.RECOVERY_MULTIPLIER.get()));
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + (amount / 100) * 1.25
								* EnchantmentHelper.m_44843_(
										ProjectDrakebornEnchantsModEnchantments.RECOVERY.get(),
										(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
												: ItemStack.f_41583_))
								* PdeCommonConfiguration.RECOVERY_MULTIPLIER.get()));
					// Each hit owns a separate listener, so several hits within the wait produce
					// several independent heals.
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}.start(world, 100);
		}
	}
}
