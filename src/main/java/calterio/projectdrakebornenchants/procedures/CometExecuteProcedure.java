/*
 * Turns a fall into a landing blast for any living entity whose head slot carries COMET, run on
 * each living update tick. While the entity falls at or past -1 on the m_7098_ component of
 * m_20184_(), each tick bumps a trail counter, stores that component and, a server tick later,
 * raises the isCometActive flag with particles. When it is not falling that fast, a delayed
 * listener clears the flag again. On a tick where the flag is already set and m_20096_() is true,
 * the flag drops and nearby entities take damage, with particles and two sounds. All state that
 * carries across ticks lives in the entity's persistent data.
 */
package calterio.projectdrakebornenchants.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import calterio.projectdrakebornenchants.configuration.PdeCommonConfiguration;
import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;

@Mod.EventBusSubscriber
public class CometExecuteProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingUpdateEvent event) {
		// Position is taken once here, so the delayed listeners and the blast centre use where the
		// entity stood on this tick, not where it is later.
		execute(event, event.getEntityLiving().f_19853_, event.getEntityLiving().m_20185_(), event.getEntityLiving().m_20186_(), event.getEntityLiving().m_20189_(), event.getEntityLiving());
	}

	/**
	 * Public entry for callers with no event; it runs the same logic with a null event, which the
	 * logic never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Stays 0 unless the landing branch sets it.
		double yVelocityDmgModifier = 0;
		// Replaced by an entity-attributed source only when a landing blast fires.
		DamageSource cometDamage = new DamageSource("generic");
		// A non-living entity gets the empty stack, whose level is 0, so nothing below runs for
		// it.
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.COMET.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0) {
			// Inclusive threshold: -1.2 or -1 takes the falling branch, -0.8 takes the else
			// branch.
			if (entity.m_20184_().m_7098_() <= (-1)) {
				// The cap of 5 is never reached in practice, because the check below resets the
				// counter at 3.
				if (entity.getPersistentData().m_128459_("cometTrail") <= 5) {
					entity.getPersistentData().m_128347_("cometTrail", (entity.getPersistentData().m_128459_("cometTrail") + 1));
				}
				// No server tick reaches a client level, so the listener is registered on a server
				// level only.
				if (!world.m_5776_()) {
					// Delay of one server tick before run() fires.
					// One-shot listener, registered anew on each qualifying call. It counts server
					// tick ENDs, runs once after waitTicks and unregisters itself. It keeps the
					// entity and coordinates captured when it was created.
					new Object() {
						// Counts END phases since registration; compared against waitTicks, so a
						// wait of 1 fires on the first server tick END.
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
							MinecraftForge.EVENT_BUS.register(this);
							this.world = world;
						}

						@SubscribeEvent
						public void tick(TickEvent.ServerTickEvent event) {
							if (event.phase == TickEvent.Phase.END) {
								this.ticks += 1;
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						private void run() {
							// This flag is read by later calls at the landing check, so activation
							// always trails the first fast-falling tick by at least one server
							// tick.
							entity.getPersistentData().m_128379_("isCometActive", true);
							{
								if (world instanceof ServerLevel _level) {
									// Particles appear above the captured position, offset by
									// m_20206_() of the entity.
									_level.m_8767_(ParticleTypes.f_123777_, x, (y + entity.m_20206_()), z, 3, 0.1, 0.1, 0.1, 0.05);
								}
							}
							{
								if (world instanceof ServerLevel _level) {
									_level.m_8767_(ParticleTypes.f_123756_, x, (y + entity.m_20206_()), z, 3, 0.1, 0.1, 0.1, 0.05);
								}
							}
							// Unregistering makes the listener run once; without it, run() would
							// repeat on every following server tick.
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 1);
				}
				// Overwritten on each fast-falling tick, so the landing uses the value from the
				// last such tick. For example, readings of -1.1, then -1.6, leave -1.6.
				entity.getPersistentData().m_128347_("velocityCometDamage", entity.m_20184_().m_7098_());
				// Cycle trace: the counter goes 1, 2, 3, then resets to 0 with the sound, so the
				// sound plays on every third fast-falling tick.
				if (entity.getPersistentData().m_128459_("cometTrail") >= 3) {
					entity.getPersistentData().m_128347_("cometTrail", 0);
					if (!world.m_5776_()) {
						if (world instanceof Level) {
							if (!((Level) world).m_5776_()) {
								((Level) world).m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.HOSTILE, (float) 1, (float) 0.65);
							} else {
								((Level) world).m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.HOSTILE, (float) 1, (float) 0.65, false);
							}
						}
					}
				}
			} else {
				// The flag is cleared only a tick later, so a landing tick that is slower than -1
				// still sees the flag set at the check below and triggers the blast.
				if (!world.m_5776_()) {
					new Object() {
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
							MinecraftForge.EVENT_BUS.register(this);
							this.world = world;
						}

						@SubscribeEvent
						public void tick(TickEvent.ServerTickEvent event) {
							if (event.phase == TickEvent.Phase.END) {
								this.ticks += 1;
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						private void run() {
							entity.getPersistentData().m_128379_("isCometActive", false);
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 1);
				}
			}
			// Reads the flag as left by listeners from earlier ticks, not by the ones scheduled in
			// this call.
			if (entity.getPersistentData().m_128471_("isCometActive")) {
				if (entity.m_20096_()) {
					// Cleared at once, so one landing causes exactly one blast even if m_20096_()
					// stays true.
					entity.getPersistentData().m_128379_("isCometActive", false);
					cometDamage = new EntityDamageSource("explosion.player", entity);
					cometDamage = cometDamage.m_19375_();
					// Flips the stored negative value to a positive factor, for example -1.6
					// becomes 1.6.
					yVelocityDmgModifier = entity.getPersistentData().m_128459_("velocityCometDamage") * (-1);
					{
						Entity _ent = entity;
						Vec3 _center = new Vec3(x, y, z);
						// The zero-size box grows by 6 on every side into a 12-block cube around
						// the captured position. Sorting by squared distance only sets the order
						// of the hits; every target gets the same amount.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6.0), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							// The wearer is never hit by its own blast.
							if ((entityiterator != _ent)) {
								// Non-living entities map to -1 and are skipped; a living one
								// needs m_21233_() of at least 1.
								if ((entityiterator instanceof LivingEntity _livEnt
										? _livEnt.m_21233_()
										: -1) >= 1) {
									// Attribute value over 4, times the fall value, times the
									// COMET level, plus the configured multiplier. For example, 8
									// / 4 * 1.5 * 2 + 3 = 9. The cast holds because a non-living
									// entity sees an empty head stack with level 0 and never
									// reaches this point. A wearer with no attack damage
									// attribute, such as an armour stand, counts it as 0.
									double _setval = (float) (((((LivingEntity) entity).m_21051_(Attributes.f_22281_) == null ? 0 : ((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22135_()) / 4) * yVelocityDmgModifier
											* EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.COMET.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) + ((double) PdeCommonConfiguration.COMET_DAMAGE_MULTIPLIER.get()));
									// The double is cast to float for m_6469_; its return value is
									// ignored.
									entityiterator.m_6469_(cometDamage, (float) _setval);
								}
							}
						}
					}
					{
						if (world instanceof ServerLevel _level) {
							_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 35, 1, 1, 1, 1);
						}
					}
					// Both sounds play at the captured position on the server side only.
					if (!world.m_5776_()) {
						if (world instanceof Level) {
							if (!((Level) world).m_5776_()) {
								((Level) world).m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.HOSTILE, (float) 1, (float) 1);
							} else {
								((Level) world).m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.HOSTILE, (float) 1, (float) 1, false);
							}
						}
						if (world instanceof Level) {
							if (!((Level) world).m_5776_()) {
								((Level) world).m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.large_blast")), SoundSource.HOSTILE, (float) 1, (float) 0.5);
							} else {
								((Level) world).m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.large_blast")), SoundSource.HOSTILE, (float) 1, (float) 0.5, false);
							}
						}
					}
				}
			}
		}
	}
}
