/*
 * Drives each enchantment's procedure through a fresh GameTest server and checks the numbers it
 * leaves behind: attribute values, health, motion, effects, item damage and persistent-data
 * timers. Items carry one registered enchantment at a chosen level. Entities are placed at chosen
 * x positions so that distance rules can be tested. Most procedures run on server ticks, so tests
 * tick a counted number of times. A few call entity hooks directly instead: hurting with a damage
 * source, jumping, or ticking an entity on a client-side level.
 */
package calterio.projectdrakebornenchants;

import static calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModMobEffects;

class EnchantmentProceduresTest extends GameTest {
	@Test
	void comboRaisesAttackDamageOnEachHitAndPutsItBackWhenItEnds() {
		ServerPlayer player = player();
		LivingEntity zombie = mob(2);
		// A base attack damage of 4 makes every later change easy to read off.
		attackDamage(player).m_22100_(4);
		player.setItemSlot(EquipmentSlot.MAINHAND, item(COMBO, 2));
		// Three hits move the value from 4 to 6, and after the reset two hits reach 5. So the
		// first hit of a combo adds nothing and each later hit adds 1 here.
		for (int hit = 0; hit < 3; hit++)
			zombie.m_6469_(new EntityDamageSource("player", player), 1);
		assertEquals(6, attackDamage(player).m_22115_());
		// The bonus still holds after 59 ticks and goes away on the 60th, which matches the
		// default COMBO_DURATION of 60.
		ticks(59);
		assertEquals(6, attackDamage(player).m_22115_());
		server.tick();
		assertEquals(4, attackDamage(player).m_22115_());
		zombie.m_6469_(new EntityDamageSource("player", player), 1);
		zombie.m_6469_(new EntityDamageSource("player", player), 1);
		assertEquals(5, attackDamage(player).m_22115_());
		// Only the attacker's attribute changes; the victim's own attack damage stays at 2.
		assertEquals(2, attackDamage(zombie).m_22115_());
	}

	@Test
	void cometLandingHurtsOtherLivingEntitiesWithinSixBlocks() {
		ServerPlayer wearer = player();
		LivingEntity near = mob(3), far = mob(7);
		// A non-living entity one block away checks that the landing only hurts living entities.
		spawn(new Entity(level), 1);
		attackDamage(wearer).m_22100_(8);
		wearer.setItemSlot(EquipmentSlot.HEAD, item(COMET, 2));
		// A fall of 1.5 per tick arms the comet, and the zero-motion grounded tick after it counts
		// as the landing.
		wearer.m_20256_(new Vec3(0, -1.5, 0));
		server.tick();
		wearer.m_20256_(new Vec3(0, 0, 0));
		wearer.onGround = true;
		server.tick();
		// 8 / 4 * 1.5 * 2 + 1
		assertEquals(13, near.m_21223_(), 1e-5);
		// At x 7 the mob is outside the six-block radius; the wearer is never hurt by its own
		// landing.
		assertEquals(20, far.m_21223_());
		assertEquals(20, wearer.m_21223_());
	}

	@Test
	void cometIsArmedOnlyByAFallOfAtLeastOneBlockPerTick() {
		ServerPlayer wearer = player();
		LivingEntity near = mob(3);
		wearer.setItemSlot(EquipmentSlot.HEAD, item(COMET, 2));
		wearer.onGround = true;
		server.tick();
		// A fall of 0.9 is below one block per tick, so the later landing finds nothing armed.
		wearer.m_20256_(new Vec3(0, -0.9, 0));
		wearer.onGround = false;
		server.tick();
		wearer.m_20256_(new Vec3(0, 0, 0));
		wearer.onGround = true;
		ticks(2);
		assertEquals(20, near.m_21223_());
	}

	@Test
	void cometOnAClientLevelLeavesNoListenerForTheServerTick() {
		// The anonymous Level is built with true, which this test treats as a client level where
		// the comet logic must not run.
		LivingEntity wearer = new LivingEntity(new Level(true) {
		}, 20);
		CompoundTag data = wearer.getPersistentData();
		wearer.setItemSlot(EquipmentSlot.HEAD, item(COMET, 1));
		// The flag is set by hand and survives both ticks, so nothing on the client side resets
		// it.
		data.m_128379_("isCometActive", true);
		wearer.tick();
		server.tick();
		assertTrue(data.m_128471_("isCometActive"));
		data.m_128379_("isCometActive", false);
		// A fast fall on the client does not arm the flag either.
		wearer.m_20256_(new Vec3(0, -1.5, 0));
		wearer.tick();
		server.tick();
		assertFalse(data.m_128471_("isCometActive"));
	}

	@Test
	void corrosionDamagesEachEnchantedSlotAndRemovesABrokenItem() throws IOException {
		// A chance of 1.0 makes corrosion act on every tick, so one tick always means one hit.
		config("\"Corrosion Tick Chance\" = 1.0");
		ServerPlayer player = player();
		// The helmet has only 3 durability, so level-3 corrosion breaks it in one tick. The sword
		// has 100 durability and takes 3 per tick. The boots carry a different enchantment and
		// stay untouched.
		ItemStack sword = item(CORROSION, 3), helmet = item(3, Map.of(CORROSION.get(), 3)), boots = item(RECOVERY, 1);
		player.setItemSlot(EquipmentSlot.MAINHAND, sword);
		player.setItemSlot(EquipmentSlot.HEAD, helmet);
		player.setItemSlot(EquipmentSlot.FEET, boots);
		server.tick();
		assertEquals(3, sword.getDamageValue());
		// A broken stack is emptied rather than left damaged, so its damage value reads 0.
		assertTrue(helmet.isEmpty());
		assertEquals(0, helmet.getDamageValue());
		assertEquals(0, boots.getDamageValue());
		server.tick();
		assertEquals(6, sword.getDamageValue());
	}

	@Test
	void eliteEnchantmentsInHandBecomeItemTags() {
		ServerPlayer player = player();
		// Two elite enchantments sit next to combo, which is not elite.
		Map<Enchantment, Integer> enchantments = new LinkedHashMap<>(Map.of(MARKED.get(), 1, IMPLOSIVE_SPIN.get(), 1, COMBO.get(), 2));
		ItemStack sword = item(100, enchantments);
		player.setItemSlot(EquipmentSlot.MAINHAND, sword);
		server.tick();
		// Both elite entries leave the enchantment map but only one name is kept in the tag, while
		// combo stays.
		assertEquals(Map.of(COMBO.get(), 2), sword.enchantments);
		assertEquals("Implosive Spin", sword.m_41784_().m_128461_("EliteEnchantment"));
		assertTrue(sword.m_41784_().m_128471_("hasEliteEnchantment"));
	}

	@Test
	void eliteTooltipNamesTheEnchantmentAndDescribesItWithCtrlHeld() {
		ItemStack marked = item(MARKED, 1), spin = item(IMPLOSIVE_SPIN, 1);
		// Asking for tooltip lines is enough to move marked out of the enchantment map. Without
		// CTRL held, the tooltip shows the elite name and a hint line.
		assertEquals(List.of("Test Item", " ", "\u00A77Elite Enchantment: \u00A7b\u00A7lMarked", "\u00A77[Press CTRL]"), text(marked.getTooltipLines()));
		assertTrue(marked.enchantments.isEmpty());
		// controlDown is static, so it is reset in finally to keep other tests from seeing CTRL
		// held.
		Screen.controlDown = true;
		try {
			List<String> lines = text(spin.getTooltipLines());
			assertEquals(6, lines.size());
			assertEquals("\u00A77-Entities you hit with spin attack will implode", lines.get(3));
		} finally {
			Screen.controlDown = false;
		}
	}

	/**
	 * Turns each component into plain text, keeping the section-sign formatting codes so they can
	 * be compared exactly.
	 */
	private static List<String> text(List<Component> lines) {
		return lines.stream().map(Component::getString).toList();
	}

	@Test
	void entityTimersCountDownAndImplosiveSpinHitsFromTheAttackerFoundByUuid() {
		LivingEntity victim = mob(0), attacker = mob(3);
		CompoundTag data = victim.getPersistentData();
		data.m_128347_("comboTimer", 3);
		data.m_128347_("healthDrainCooldown", 2);
		data.m_128347_("pdeMarkedTimer", 0);
		data.m_128347_("pdeMarkedDamageCooldown", 3);
		data.m_128347_("pdeSpinAttack", 15);
		data.m_128347_("implosiveSpinTimer", 2);
		data.m_128347_("implosiveSpinDamage", 5);
		// The attacker is looked up by its UUID written without dashes. The victim's health
		// falling from 20 to 15 shows that implosiveSpinDamage of 5 was applied once the timer ran
		// out.
		data.m_128359_("implosiveSpinAttackedBy", attacker.getUUID().toString().replace("-", ""));
		List<Entity> attackers = new ArrayList<>();
		// Records the source entity of every hurt event, so the test can show the implosion was
		// credited to the attacker.
		Consumer<LivingHurtEvent> listener = event -> attackers.add(event.getSource().m_7639_());
		MinecraftForge.EVENT_BUS.addListener(LivingHurtEvent.class, listener);
		ticks(3);
		// EVENT_BUS outlives the test, so the listener is removed before the asserts can fail.
		MinecraftForge.EVENT_BUS.unregister(listener);
		assertEquals(15, victim.m_21223_());
		assertEquals(List.of(attacker), attackers);
		assertEquals(0, data.m_128459_("comboTimer"));
		assertEquals(1, data.m_128459_("healthDrainCooldown"));
		assertEquals(-1, data.m_128459_("pdeMarkedTimer"));
		assertEquals(0, data.m_128459_("pdeMarkedDamageCooldown"));
		// On a non-player the spin countdown stays at 15, unlike the player countdown in
		// CommandsTest.
		assertEquals(15, data.m_128459_("pdeSpinAttack"));
	}

	@Test
	void exhaustionAddsItsAmountTimesLevelForEachArmourPiece() {
		ServerPlayer player = player();
		player.setItemSlot(EquipmentSlot.FEET, item(EXHAUSTION, 2));
		player.setItemSlot(EquipmentSlot.HEAD, item(EXHAUSTION, 1));
		player.setItemSlot(EquipmentSlot.MAINHAND, item(EXHAUSTION, 2));
		server.tick();
		// Boots level 2 plus helmet level 1 make 3 armour levels, and the main-hand piece is
		// ignored; 0.0075 / 3 gives 0.0025 per level.
		assertEquals(0.0075, player.getExhaustion(), 1e-7);
	}

	@Test
	void flightMasteryRaisesVelocityEverySecondTick() {
		LivingEntity flyer = mob(0);
		flyer.setItemSlot(EquipmentSlot.CHEST, item(BLESSING_OF_THE_FLIGHT_MASTERY, 3));
		flyer.m_7292_(new MobEffectInstance(ProjectDrakebornEnchantsModMobEffects.FLIGHT_MASTERY.get(), 100, 0, false, false));
		flyer.m_20256_(new Vec3(1, 0.5, -1));
		// The first tick leaves motion unchanged and the second multiplies every axis by 1.12, for
		// example 0.5 to 0.56.
		server.tick();
		assertMotion(1, 0.5, -1, flyer);
		server.tick();
		assertMotion(1.12, 0.56, -1.12, flyer);
	}

	@Test
	void heavyWingsSlowsEverySecondTickButNeverAFall() {
		LivingEntity rising = mob(0), falling = mob(1);
		for (LivingEntity flyer : List.of(rising, falling)) {
			flyer.setItemSlot(EquipmentSlot.CHEST, item(CURSE_OF_HEAVY_WINGS, 2));
			flyer.m_7292_(new MobEffectInstance(ProjectDrakebornEnchantsModMobEffects.HEAVY_WINGS.get(), 100, 0, false, false));
		}
		rising.m_20256_(new Vec3(0.6, 0.3, -0.6));
		falling.m_20256_(new Vec3(0.6, -0.3, 0.6));
		// After two ticks horizontal speed falls by a third, 0.6 to 0.4, on both mobs. Only the
		// rising mob's y is cut, 0.3 to 0.2; the falling mob keeps -0.3.
		ticks(2);
		assertMotion(0.4, 0.2, -0.4, rising);
		assertMotion(0.4, -0.3, 0.4, falling);
	}

	@Test
	void lastBreathGivesResistanceByHealthTier() {
		// Each health value sits on a tier edge: 5 gives amplifier 2, 10 gives 1, 15 gives 0 and
		// 16 gives no effect. Each wearer is a new mob at its own x.
		float[] health = {5, 10, 15, 16};
		Integer[] amplifier = {2, 1, 0, null};
		for (int i = 0; i < health.length; i++) {
			LivingEntity wearer = mob(i);
			wearer.setItemSlot(EquipmentSlot.CHEST, item(LAST_BREATH, 1));
			wearer.m_21153_(health[i]);
			server.tick();
			MobEffectInstance resistance = wearer.getEffect(MobEffects.f_19606_);
			assertEquals(amplifier[i], resistance == null ? null : resistance.getAmplifier(), "health " + health[i]);
		}
	}

	@Test
	void leapingWidensAJumpByAQuarterPerLevel() {
		ServerPlayer player = player();
		player.setItemSlot(EquipmentSlot.FEET, item(LEAPING, 2));
		jump(player);
		// Level 2 scales the horizontal start of 0.4, -0.2 by 1.5, while y becomes the plain jump
		// value 0.42.
		assertMotion(0.6, 0.42, -0.3, player);
	}

	@Test
	void oneWithTheForestBuffsAForestDragonInAForestBiome() {
		ServerPlayer player = player();
		forestDragon(player);
		// The c:forest tag is enough for the biome check.
		level.biome.tags.add(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("c:forest")));
		server.tick();
		assertEquals(1, player.getEffect(MobEffects.f_19600_).getAmplifier());
		assertEquals(0, player.getEffect(MobEffects.f_19606_).getAmplifier());
		assertEquals(0, player.getEffect(MobEffects.f_19605_).getAmplifier());
		assertEquals(40, player.getEffect(MobEffects.f_19600_).getDuration());
		// The buff reads the dragon state capability, not the command flag, so the flag stays
		// unset.
		assertFalse(player.getPersistentData().m_128471_("isPlayerForestDragon"));
	}

	@Test
	void oneWithTheForestNeedsTheForestStateAndAListedBiomeTag() {
		ServerPlayer noDragon = player();
		noDragon.setItemSlot(EquipmentSlot.CHEST, item(ONE_WITH_THE_FOREST, 1));
		// The main level gets minecraft:is_forest, so noDragon lacks only the dragon state.
		level.biome.tags.add(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_forest")));
		// A second level with its own plains biome holds a forest dragon outside a forest.
		ServerLevel plains = new ServerLevel(server);
		ServerPlayer outside = new ServerPlayer(plains);
		plains.addFreshEntity(outside);
		forestDragon(outside);
		plains.biome.tags.add(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_plains")));
		server.tick();
		assertNull(noDragon.getEffect(MobEffects.f_19600_));
		assertNull(outside.getEffect(MobEffects.f_19600_));
	}

	private static void forestDragon(ServerPlayer player) {
		player.setItemSlot(EquipmentSlot.CHEST, item(ONE_WITH_THE_FOREST, 1));
		CompoundTag state = new CompoundTag();
		state.m_128359_("type", "forest");
		// Builds the same capability entry the forest check reads: a state whose type is forest.
		player.capabilities.put("dragonsurvival:playerstatehandler", state);
	}

	@Test
	void recoveryHealsAHundredTicksAfterALivingAttackerHurts() {
		LivingEntity victim = mob(0), attacker = mob(2);
		// The helmet's level 1 adds to the boots' level 2, giving the 3 in the heal formula.
		victim.setItemSlot(EquipmentSlot.FEET, item(RECOVERY, 2));
		victim.setItemSlot(EquipmentSlot.HEAD, item(RECOVERY, 1));
		victim.m_6469_(new EntityDamageSource("mob", attacker), 8);
		// 20 minus 8 leaves 12, and nothing heals until the 100th tick.
		ticks(99);
		assertEquals(12, victim.m_21223_());
		server.tick();
		// 8 / 100 * 1.25 * (2 + 1)
		assertEquals(12.3, victim.m_21223_(), 1e-5);
	}

	@Test
	void recoveryNeedsALivingAttackerAndRecoveryBoots() {
		LivingEntity byBlock = mob(0), byArrow = mob(1), chestOnly = mob(2), attacker = mob(4);
		byBlock.setItemSlot(EquipmentSlot.FEET, item(RECOVERY, 2));
		byArrow.setItemSlot(EquipmentSlot.FEET, item(RECOVERY, 2));
		chestOnly.setItemSlot(EquipmentSlot.CHEST, item(RECOVERY, 2));
		// Each victim misses one condition: fall damage has no attacker entity, the arrow source
		// is not living, and chestOnly has no boots.
		byBlock.m_6469_(new DamageSource("fall"), 8);
		byArrow.m_6469_(new EntityDamageSource("arrow", new Entity(level)), 8);
		chestOnly.m_6469_(new EntityDamageSource("mob", attacker), 8);
		ticks(100);
		for (LivingEntity victim : List.of(byBlock, byArrow, chestOnly))
			assertEquals(12, victim.m_21223_());
	}
}
