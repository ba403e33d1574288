/*
 * Counts down per-entity timers kept in persistent data on every living-entity update and fires
 * the effects tied to them. onEntityTick passes each update to the private execute with the
 * entity's level and position. The public execute lets other code run the same step without an
 * event. Each timer stops at its own floor, so another procedure only has to store a positive
 * value under a key to start a countdown.
 */
package calterio.projectdrakebornenchants.procedures;

import com.mojang.util.UUIDTypeAdapter;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class EntityTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingUpdateEvent event) {
		execute(event, event.getEntityLiving().f_19853_, event.getEntityLiving().m_20185_(), event.getEntityLiving().m_20186_(), event.getEntityLiving().m_20189_(),
				event.getEntityLiving());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Placeholder source; it is replaced only on the tick the implosive spin fires, just
		// before it is used.
		DamageSource implosiveSpinAttackBy = new DamageSource("generic");
		// Runs while comboTimer is 0 or more, so it settles at -1. A combo set to 3 counts 3, 2, 1
		// (damage restored), 0, then stops.
		if (entity.getPersistentData().m_128459_("comboTimer") >= 0) {
			// A running combo that ends on this tick puts back the attack damage saved on its first hit.
			if (entity.getPersistentData().m_128459_("comboTimer") > 0 && entity.getPersistentData().m_128459_("comboTimer") <= 1 && entity instanceof LivingEntity _livEnt)
				_livEnt.m_21051_(Attributes.f_22281_).m_22100_(entity.getPersistentData().m_128459_("comboAttackDamageBefore"));
			entity.getPersistentData().m_128347_("comboTimer", (entity.getPersistentData().m_128459_("comboTimer") - 1));
		}
		// Lowers healthDrainCooldown only while it is above 1, so a whole-number cooldown settles
		// at 1 rather than going negative.
		if (!(entity.getPersistentData().m_128459_("healthDrainCooldown") <= 1)) {
			entity.getPersistentData().m_128347_("healthDrainCooldown", (entity.getPersistentData().m_128459_("healthDrainCooldown") - 1));
		}
		// Both marked timers run down while they are at 0 or above and settle at -1.
		if (entity.getPersistentData().m_128459_("pdeMarkedTimer") >= 0) {
			entity.getPersistentData().m_128347_("pdeMarkedTimer", (entity.getPersistentData().m_128459_("pdeMarkedTimer") - 1));
		}
		if (entity.getPersistentData().m_128459_("pdeMarkedDamageCooldown") >= 0) {
			entity.getPersistentData().m_128347_("pdeMarkedDamageCooldown", (entity.getPersistentData().m_128459_("pdeMarkedDamageCooldown") - 1));
		}
		// Tested after the decrement, so a mark set to 5 shows particles above the entity on four
		// ticks (4, 3, 2, 1).
		if (entity.getPersistentData().m_128459_("pdeMarkedTimer") >= 1) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123797_, x, (y + 1 + entity.m_20206_()), z, 2, 0.1, 0.1, 0.1, 0);
		}
		// The spin timer may fall to -2, one step past the -1 floor of the other timers, and stays
		// there until it is set again.
		if (entity.getPersistentData().m_128459_("implosiveSpinTimer") >= -1) {
			entity.getPersistentData().m_128347_("implosiveSpinTimer", (entity.getPersistentData().m_128459_("implosiveSpinTimer") - 1));
		}
		// Checked after the decrement, so a spin timer set to 4 detonates on the third tick, when
		// it drops from 2 to 1.
		if (entity.getPersistentData().m_128459_("implosiveSpinTimer") == 1) {
			// The attacker is looked up from the UUID string saved under implosiveSpinAttackedBy.
			// Off a server level, or once the attacker is gone, the hit is a plain explosion.
			Entity implosiveSpinAttacker = world instanceof ServerLevel _level ? (_level.m_8791_(UUIDTypeAdapter.fromString(entity.getPersistentData().m_128461_("implosiveSpinAttackedBy")))) : null;
			implosiveSpinAttackBy = implosiveSpinAttacker != null ? new EntityDamageSource("explosion.player", implosiveSpinAttacker) : new DamageSource("explosion");
			// The damage amount comes from implosiveSpinDamage in the struck entity's own data,
			// not the attacker's.
			entity.m_6469_(implosiveSpinAttackBy, (float) entity.getPersistentData().m_128459_("implosiveSpinDamage"));
			// Explosion sound at the entity's block position, with volume 2 and pitch 2, in the
			// players sound category.
			if (!world.m_5776_() && world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_5594_(null, new BlockPos(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, (float) 2, (float) 2);
				else
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, (float) 2, (float) 2,
							false);
			}
			// A burst of five particles one block above the entity's position.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123813_, x, (y + 1), z, 5, 0.1, 0.1, 0.1, 0.6);
		}
		// Only players count down pdeSpinAttack, which HasUsedSpinExecuteProcedure sets to 15;
		// like the implosive spin timer it stops at -2.
		if (((entity instanceof Player) && (entity.getPersistentData().m_128459_("pdeSpinAttack") >= -1))) {
			entity.getPersistentData().m_128347_("pdeSpinAttack", (entity.getPersistentData().m_128459_("pdeSpinAttack") - 1));
		}
	}
}
