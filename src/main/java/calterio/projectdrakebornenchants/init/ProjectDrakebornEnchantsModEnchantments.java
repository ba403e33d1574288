/*
 * Declares the mod's enchantments in one Forge DeferredRegister under the namespace
 * project_drakeborn_enchants, with one RegistryObject field per enchantment. Each field pairs a
 * registry path with a supplier lambda. The supplier does not run while this class initializes; it
 * runs when the register fills the Forge enchantment registry, and only after that does get() on a
 * field return the instance. Other code, such as the combo attack handler, reaches an enchantment
 * through its field's get().
 */
package calterio.projectdrakebornenchants.init;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import calterio.projectdrakebornenchants.enchantment.BackflipEnchantment;
import calterio.projectdrakebornenchants.enchantment.BlessingOfTheFlightMasteryEnchantment;
import calterio.projectdrakebornenchants.enchantment.CaveDragonsSenseEnchantment;
import calterio.projectdrakebornenchants.enchantment.ComboEnchantment;
import calterio.projectdrakebornenchants.enchantment.CometEnchantment;
import calterio.projectdrakebornenchants.enchantment.CorrosionEnchantment;
import calterio.projectdrakebornenchants.enchantment.CurseOfHeavyWingsEnchantment;
import calterio.projectdrakebornenchants.enchantment.CurseOfStumblingEnchantment;
import calterio.projectdrakebornenchants.enchantment.ExhaustionEnchantment;
import calterio.projectdrakebornenchants.enchantment.ExperiencedWarriorEnchantment;
import calterio.projectdrakebornenchants.enchantment.ForestDragonsSenseEnchantment;
import calterio.projectdrakebornenchants.enchantment.HealthDrainEnchantment;
import calterio.projectdrakebornenchants.enchantment.ImplosiveSpinEnchantment;
import calterio.projectdrakebornenchants.enchantment.LastBreathEnchantment;
import calterio.projectdrakebornenchants.enchantment.LeapingEnchantment;
import calterio.projectdrakebornenchants.enchantment.MarkedEnchantment;
import calterio.projectdrakebornenchants.enchantment.OneWithTheCavesEnchantment;
import calterio.projectdrakebornenchants.enchantment.OneWithTheForestEnchantment;
import calterio.projectdrakebornenchants.enchantment.OneWithTheSeaEnchantment;
import calterio.projectdrakebornenchants.enchantment.RecoveryEnchantment;
import calterio.projectdrakebornenchants.enchantment.SaturationEnchantment;
import calterio.projectdrakebornenchants.enchantment.SeaDragonsSenseEnchantment;
import calterio.projectdrakebornenchants.enchantment.ShockwaveEnchantment;
import calterio.projectdrakebornenchants.enchantment.SlayerOfTheGiantsEnchantment;
import calterio.projectdrakebornenchants.enchantment.VampireEnchantment;
import calterio.projectdrakebornenchants.enchantment.VitalityEnchantment;

public class ProjectDrakebornEnchantsModEnchantments {
	/**
	 * Must stay the first field, because Java runs static initializers in text order and every
	 * register call below would hit a null REGISTRY if it were declared after them. The mod id
	 * becomes the namespace of each id, so the path shockwave yields
	 * project_drakeborn_enchants:shockwave.
	 */
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS,
			"project_drakeborn_enchants");
	/**
	 * Each path must be unique within this register and use lowercase id characters; a repeated
	 * path makes register throw, and an uppercase letter is rejected when the id is built.
	 */
	public static final RegistryObject<Enchantment> SHOCKWAVE = REGISTRY.register("shockwave",
			() -> new ShockwaveEnchantment());
	public static final RegistryObject<Enchantment> CURSE_OF_STUMBLING = REGISTRY.register("curse_of_stumbling",
			() -> new CurseOfStumblingEnchantment());
	public static final RegistryObject<Enchantment> LEAPING = REGISTRY.register("leaping",
			() -> new LeapingEnchantment());
	public static final RegistryObject<Enchantment> ONE_WITH_THE_SEA = REGISTRY.register("one_with_the_sea",
			() -> new OneWithTheSeaEnchantment());
	public static final RegistryObject<Enchantment> ONE_WITH_THE_FOREST = REGISTRY.register("one_with_the_forest",
			() -> new OneWithTheForestEnchantment());
	public static final RegistryObject<Enchantment> ONE_WITH_THE_CAVES = REGISTRY.register("one_with_the_caves",
			() -> new OneWithTheCavesEnchantment());
	public static final RegistryObject<Enchantment> LAST_BREATH = REGISTRY.register("last_breath",
			() -> new LastBreathEnchantment());
	public static final RegistryObject<Enchantment> SLAYER_OF_THE_GIANTS = REGISTRY.register("slayer_of_the_giants",
			() -> new SlayerOfTheGiantsEnchantment());
	public static final RegistryObject<Enchantment> BACKFLIP = REGISTRY.register("backflip",
			() -> new BackflipEnchantment());
	/**
	 * Split across lines only for width; the id is still
	 * project_drakeborn_enchants:blessing_of_the_flight_mastery.
	 */
	public static final RegistryObject<Enchantment> BLESSING_OF_THE_FLIGHT_MASTERY = REGISTRY
			.register("blessing_of_the_flight_mastery", () -> new BlessingOfTheFlightMasteryEnchantment());
	public static final RegistryObject<Enchantment> HEALTH_DRAIN = REGISTRY.register("health_drain",
			() -> new HealthDrainEnchantment());
	public static final RegistryObject<Enchantment> COMET = REGISTRY.register("comet", () -> new CometEnchantment());
	public static final RegistryObject<Enchantment> MARKED = REGISTRY.register("marked",
			() -> new MarkedEnchantment());
	/**
	 * The three sense enchantments are separate entries with their own classes and paths, one each
	 * for sea, forest and cave.
	 */
	public static final RegistryObject<Enchantment> SEA_DRAGONS_SENSE = REGISTRY.register("sea_dragons_sense",
			() -> new SeaDragonsSenseEnchantment());
	public static final RegistryObject<Enchantment> FOREST_DRAGONS_SENSE = REGISTRY.register("forest_dragons_sense",
			() -> new ForestDragonsSenseEnchantment());
	public static final RegistryObject<Enchantment> CAVE_DRAGONS_SENSE = REGISTRY.register("cave_dragons_sense",
			() -> new CaveDragonsSenseEnchantment());
	public static final RegistryObject<Enchantment> SATURATION = REGISTRY.register("saturation",
			() -> new SaturationEnchantment());
	public static final RegistryObject<Enchantment> CURSE_OF_HEAVY_WINGS = REGISTRY.register("curse_of_heavy_wings",
			() -> new CurseOfHeavyWingsEnchantment());
	public static final RegistryObject<Enchantment> VITALITY = REGISTRY.register("vitality",
			() -> new VitalityEnchantment());
	public static final RegistryObject<Enchantment> IMPLOSIVE_SPIN = REGISTRY.register("implosive_spin",
			() -> new ImplosiveSpinEnchantment());
	public static final RegistryObject<Enchantment> CORROSION = REGISTRY.register("corrosion",
			() -> new CorrosionEnchantment());
	public static final RegistryObject<Enchantment> RECOVERY = REGISTRY.register("recovery",
			() -> new RecoveryEnchantment());
	/**
	 * ComboExecuteProcedure looks up this entry's level on the attacker's item, so that lookup
	 * depends on this field and its get() returning the registered instance.
	 */
	public static final RegistryObject<Enchantment> COMBO = REGISTRY.register("combo", () -> new ComboEnchantment());
	public static final RegistryObject<Enchantment> EXHAUSTION = REGISTRY.register("exhaustion",
			() -> new ExhaustionEnchantment());
	public static final RegistryObject<Enchantment> VAMPIRE = REGISTRY.register("vampire",
			() -> new VampireEnchantment());
	/**
	 * A new enchantment is added as another field in this form, and its class needs a no-argument
	 * constructor for the supplier lambda used throughout.
	 */
	public static final RegistryObject<Enchantment> EXPERIENCED_WARRIOR = REGISTRY.register("experienced_warrior",
			() -> new ExperiencedWarriorEnchantment());

}
