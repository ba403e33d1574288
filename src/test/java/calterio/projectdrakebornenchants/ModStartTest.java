/*
 * Checks what loading the mod leaves in place: registered enchantments and effects, the default
 * config, the network channel's version rules and message ids. It also checks that config file
 * values override defaults, and holds a table that fixes each enchantment's class name, category,
 * maximum level and curse flag. Each row is looked up in the Forge registry by the mod id and its
 * first cell, and checked against the enchantment's own methods.
 */
package calterio.projectdrakebornenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import calterio.projectdrakebornenchants.configuration.PdeCommonConfiguration;
import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;
import calterio.projectdrakebornenchants.potion.FlightMasteryMobEffect;
import calterio.projectdrakebornenchants.potion.HeavyWingsMobEffect;

class ModStartTest extends GameTest {
	static final String MODID = ProjectDrakebornEnchantsMod.MODID;

	@Test
	void loadingRegistersEnchantmentsEffectsConfigAndChannel() {
		// 26 matches the number of rows in the table below.
		assertEquals(26, ForgeRegistries.ENCHANTMENTS.getEntries().stream().filter(entry -> entry.getKey().namespace().equals(MODID)).count());
		assertInstanceOf(FlightMasteryMobEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(MODID, "flight_mastery")));
		assertInstanceOf(HeavyWingsMobEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(MODID, "heavy_wings")));
		assertEquals(60.0, PdeCommonConfiguration.COMBO_DURATION.get());
		SimpleChannel channel = ProjectDrakebornEnchantsMod.PACKET_HANDLER;
		// Only protocol version "1" is accepted, by both client and server; "2" is refused on both
		// sides.
		assertEquals("1", channel.networkProtocolVersion.get());
		assertTrue(channel.clientAcceptedVersions.test("1") && channel.serverAcceptedVersions.test("1"));
		assertFalse(channel.clientAcceptedVersions.test("2") || channel.serverAcceptedVersions.test("2"));
	}

	@Test
	void networkMessagesTakeTheNextIdInCallOrder() {
		// Ids are handed out in call order, so a new test server starts at 0 and these two take 0
		// and 1.
		ProjectDrakebornEnchantsMod.addNetworkMessage(String.class, (message, buffer) -> {}, buffer -> "", (message, context) -> {});
		ProjectDrakebornEnchantsMod.addNetworkMessage(Integer.class, (message, buffer) -> {}, buffer -> 0, (message, context) -> {});
		assertEquals(Map.of(0, String.class, 1, Integer.class), ProjectDrakebornEnchantsMod.PACKET_HANDLER.messages);
	}

	@Test
	void configFileValuesReplaceDefaultsAndAValueOfTheWrongTypeKeepsItsDefault() throws IOException {
		ServerPlayer player = player();
		player.setItemSlot(EquipmentSlot.FEET, item(ProjectDrakebornEnchantsModEnchantments.LEAPING, 2));
		// With a multiplier of 2.0, a level-2 jump's x triples from 0.4 to 1.2.
		config("\"Leaping Velocity Multiplier\" = 2.0");
		assertEquals(1.2, jump(player).x(), 1e-9);
		// A string where a number is expected is ignored, so the default applies and x returns to
		// 0.6.
		config("\"Leaping Velocity Multiplier\" = \"far\"");
		assertEquals(0.6, jump(player).x(), 1e-9);
	}

	@Test
	void eachEnchantmentHasItsClassCategoryMaxLevelAndCurseFlag() {
		// Each row holds the registry path, the category, the maximum level and an optional fourth
		// cell "curse".
		String table = """
				shockwave WEAPON 1
				curse_of_stumbling ARMOR_FEET 1 curse
				leaping ARMOR_FEET 2
				one_with_the_sea ARMOR_CHEST 1
				one_with_the_forest ARMOR_CHEST 1
				one_with_the_caves ARMOR_CHEST 1
				last_breath ARMOR_CHEST 1
				slayer_of_the_giants WEAPON 1
				backflip ARMOR_LEGS 1
				blessing_of_the_flight_mastery ARMOR_CHEST 3
				health_drain WEAPON 2
				comet ARMOR_HEAD 2
				marked WEAPON 1
				sea_dragons_sense ARMOR_HEAD 1
				forest_dragons_sense ARMOR_HEAD 1
				cave_dragons_sense ARMOR_HEAD 1
				saturation ARMOR 1
				curse_of_heavy_wings ARMOR_CHEST 2 curse
				vitality ARMOR 2
				implosive_spin WEAPON 1
				corrosion BREAKABLE 3
				recovery ARMOR 2
				combo WEAPON 2
				exhaustion ARMOR 2
				vampire WEAPON 1
				experienced_warrior WEAPON 1""";
		for (String row : table.split("\n")) {
			String[] cells = row.split(" ");
			Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(MODID, cells[0]));
			// Capitalises each underscore-separated word and joins them, so curse_of_heavy_wings
			// becomes CurseOfHeavyWingsEnchantment.
			String className = Arrays.stream(cells[0].split("_")).map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
					.collect(Collectors.joining()) + "Enchantment";
			assertEquals(className, enchantment.getClass().getSimpleName(), row);
			assertEquals(EnchantmentCategory.valueOf(cells[1]), enchantment.category, row);
			assertEquals(Integer.parseInt(cells[2]), enchantment.m_6586_(), row);
			// The curse flag must be true exactly when the row has a fourth cell.
			assertEquals(cells.length > 3, enchantment.m_6589_(), row);
		}
	}
}
