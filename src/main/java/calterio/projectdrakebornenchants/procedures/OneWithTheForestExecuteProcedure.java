/*
 * Gives buffs on each player tick to an entity whose chest item has the ONE_WITH_THE_FOREST
 * enchantment. The buffs apply only when a persistent flag marks the entity as a forest dragon and
 * its position lies in a biome in one of eight forest or jungle tags. Where a server is present, a
 * command is dispatched first to set that flag. The flag is read next and then reset to false, so
 * it must be set again on every tick for the buffs to continue.
 */
package calterio.projectdrakebornenchants.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import calterio.projectdrakebornenchants.configuration.PdeCommonConfiguration;
import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;

@Mod.EventBusSubscriber
public class OneWithTheForestExecuteProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Player ticks fire in a START and an END phase, so filtering to END runs the check once
		// per tick.
		if (event.phase == TickEvent.Phase.END) {
			// The player's own level and coordinates are passed, so the biome lookup below uses
			// the block position containing the player.
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(),
					event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event. The null event is never read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z,
			Entity entity) {
		if (entity == null)
			return;
		// A non-living entity is checked against ItemStack.f_41583_ instead of a chest slot. Any
		// nonzero level on the chest item enables everything below, whatever the level is.
		if ((EnchantmentHelper.m_44843_(
				ProjectDrakebornEnchantsModEnchantments.ONE_WITH_THE_FOREST.get(),
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0)) {
			Entity _ent = entity;
			// The command is expected to set isPlayerForestDragon for players in the forest dragon state
			if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
				_ent.m_20194_().m_129892_().m_82117_(
						_ent.m_20203_().m_81324_().m_81325_(4),
						"execute if entity @s[nbt={ForgeCaps:{\"dragonsurvival:playerstatehandler\":{type:\"forest\"}}}] run check-if-player-forest-dragon");
			}
			// The flag has to be true at this point, and it is cleared at the end of this block on
			// every tick. It must therefore be set again in the same tick, before this read, for
			// the buffs to apply.
			if ((entity.getPersistentData().m_128471_("isPlayerForestDragon"))) {
				// Each of the eight tag checks is independent. A biome that belongs to several
				// tags gets the same three effects applied once per matching tag in the same tick,
				// with identical values.
				if (((world.m_204166_(new BlockPos(x, y, z))).m_203656_(TagKey.m_203882_(Registry.f_122885_,
						new ResourceLocation("minecraft:is_forest"))))) {
					// The amplifier is a config value cast through double to int, which truncates:
					// 1.9 becomes 1, and amplifier 1 is level II. The duration is 40 ticks with
					// ambient and visible both false. Because the effect is reapplied every tick,
					// it lasts only while the conditions hold, then runs out 40 ticks later.
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_STRENGTH_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_RESISTANCE_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_REGENERATION_BUFF.get()), (false), (false)));
				}
				// Same three effects and values as above; only the tag location differs.
				if (((world.m_204166_(new BlockPos(x, y, z))).m_203656_(TagKey.m_203882_(Registry.f_122885_,
						new ResourceLocation("byg:is_forest"))))) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_STRENGTH_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_RESISTANCE_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_REGENERATION_BUFF.get()), (false), (false)));
				}
				if (((world.m_204166_(new BlockPos(x, y, z))).m_203656_(TagKey.m_203882_(Registry.f_122885_,
						new ResourceLocation("byg:is_jungle"))))) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_STRENGTH_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_RESISTANCE_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_REGENERATION_BUFF.get()), (false), (false)));
				}
				if (((world.m_204166_(new BlockPos(x, y, z))).m_203656_(TagKey.m_203882_(Registry.f_122885_,
						new ResourceLocation("c:forest"))))) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_STRENGTH_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_RESISTANCE_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_REGENERATION_BUFF.get()), (false), (false)));
				}
				if (((world.m_204166_(new BlockPos(x, y, z))).m_203656_(TagKey.m_203882_(Registry.f_122885_,
						new ResourceLocation("c:flower_forests"))))) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_STRENGTH_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_RESISTANCE_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_REGENERATION_BUFF.get()), (false), (false)));
				}
				if (((world.m_204166_(new BlockPos(x, y, z))).m_203656_(TagKey.m_203882_(Registry.f_122885_,
						new ResourceLocation("c:in_jungle"))))) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_STRENGTH_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_RESISTANCE_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_REGENERATION_BUFF.get()), (false), (false)));
				}
				if (((world.m_204166_(new BlockPos(x, y, z))).m_203656_(TagKey.m_203882_(Registry.f_122885_,
						new ResourceLocation("forge:is_jungle"))))) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_STRENGTH_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_RESISTANCE_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_REGENERATION_BUFF.get()), (false), (false)));
				}
				if (((world.m_204166_(new BlockPos(x, y, z))).m_203656_(TagKey.m_203882_(Registry.f_122885_,
						new ResourceLocation("forge:is_forest"))))) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_STRENGTH_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_RESISTANCE_BUFF.get()), (false), (false)));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, (int) (double) (PdeCommonConfiguration.ONE_WITH_THE_HABITAT_REGENERATION_BUFF.get()), (false), (false)));
				}
			}
			// The reset runs whether or not the flag was true, but only inside the enchantment
			// branch. Taking off the chest item therefore leaves the flag at whatever value it
			// last had.
			entity.getPersistentData().m_128379_("isPlayerForestDragon", (false));
		}
	}
}
