/*
 * Gives every test class one loaded mod and every test a new server and level. It also offers
 * helpers to spawn entities, build enchanted items, step ticks and check motion. Config changes
 * are written to the real common config file and reloaded, then removed after each test.
 */
package calterio.projectdrakebornenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** Loads the mod once as Forge does and gives each test a new server with one level. */
abstract class GameTest {
	/**
	 * config writes this file and restoreDefaultConfig deletes it.
	 */
	static final Path CONFIG = Path.of("config", "project_drakeborn_enchants-common.toml");
	MinecraftServer server;
	ServerLevel level;

	@BeforeAll
	static void loadMod() throws Exception {
		// Static and run once per class, so registries are filled before any test builds an item.
		ModLoader.load();
	}

	@BeforeEach
	void startServer() {
		// A new server and level per test keeps entities and tick state from leaking between
		// tests.
		server = new MinecraftServer();
		level = new ServerLevel(server);
	}

	@AfterEach
	void restoreDefaultConfig() throws IOException {
		// The file is deleted before reloading, so defaults come back; reversing the order would
		// reload the test's values.
		Files.deleteIfExists(CONFIG);
		ModLoader.loadConfigs();
	}

	/** Writes these lines into the config file's [Enchantments] section and has the loader read it. */
	static void config(String lines) throws IOException {
		Files.createDirectories(CONFIG.getParent());
		// The section header is added here, so callers pass only key lines.
		Files.writeString(CONFIG, "[Enchantments]\n" + lines + "\n");
		ModLoader.loadConfigs();
	}

	<T extends Entity> T spawn(T entity, double x) {
		// Every entity sits at y 64 and z 0, so the distance between two entities is the
		// difference of their x values.
		entity.setPos(x, 64, 0);
		level.addFreshEntity(entity);
		return entity;
	}

	LivingEntity mob(double x) {
		// Mobs start with 20 health, the baseline the health asserts use.
		return spawn(new LivingEntity(level, 20), x);
	}

	ServerPlayer player() {
		return spawn(new ServerPlayer(level), 0);
	}

	void ticks(int count) {
		for (int i = 0; i < count; i++)
			server.tick();
	}

	static ItemStack item(int maxDamage, Map<Enchantment, Integer> enchantments) {
		ItemStack stack = new ItemStack("Test Item", maxDamage);
		// Writes the whole map onto the stack, so one item can carry several enchantments.
		EnchantmentHelper.m_44865_(enchantments, stack);
		return stack;
	}

	static ItemStack item(RegistryObject<Enchantment> enchantment, int level) {
		// A durability of 100 keeps single-enchantment items from breaking in short tests.
		return item(100, Map.of(enchantment.get(), level));
	}

	static AttributeInstance attackDamage(LivingEntity entity) {
		return entity.m_21051_(Attributes.f_22281_);
	}

	/** The horizontal speed after a jump that starts at x 0.4, z -0.2. */
	static Vec3 jump(LivingEntity entity) {
		entity.m_20256_(new Vec3(0.4, 0, -0.2));
		entity.jumpFromGround();
		return entity.m_20184_();
	}

	static void assertMotion(double x, double y, double z, Entity entity) {
		Vec3 motion = entity.m_20184_();
		// A tolerance of 1e-9 absorbs floating-point rounding in scaled motion.
		assertEquals(x, motion.x(), 1e-9, "x");
		assertEquals(y, motion.y(), 1e-9, "y");
		assertEquals(z, motion.z(), 1e-9, "z");
	}
}
