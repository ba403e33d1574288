/*
 * Declares the mod's common configuration. A static initializer opens an "Enchantments" section on
 * a shared builder, defines one Double entry per tunable with a key and a default, closes the
 * section, and only then builds SPEC, which the mod class registers as COMMON. Other code reads
 * the tuning through the ConfigValue fields. The key strings, not the field names, are what appear
 * in the config file, so changing a key means a value already saved under the old key is no longer
 * read.
 */
package calterio.projectdrakebornenchants.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class PdeCommonConfiguration {
	/**
	 * Declared before the static block so that it is initialized first; the static initializer
	 * needs it to be non-null when defining entries.
	 */
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	/**
	 * Assigned once at the end of the static block, after every define, because a spec built
	 * earlier would not hold the later entries.
	 */
	public static final ForgeConfigSpec SPEC;
	/**
	 * Each entry is defined with only a default and no range, so any double written in the file is
	 * accepted, including zero or negatives.
	 */
	public static final ForgeConfigSpec.ConfigValue<Double> SHOCKWAVE_STUNTIME;
	public static final ForgeConfigSpec.ConfigValue<Double> CURSE_OF_STUMBLING_TRIGGER_CHANCE;
	public static final ForgeConfigSpec.ConfigValue<Double> LEAPING_MULTIPLIER;
	public static final ForgeConfigSpec.ConfigValue<Double> ONE_WITH_THE_HABITAT_STRENGTH_BUFF;
	public static final ForgeConfigSpec.ConfigValue<Double> ONE_WITH_THE_HABITAT_RESISTANCE_BUFF;
	public static final ForgeConfigSpec.ConfigValue<Double> ONE_WITH_THE_HABITAT_REGENERATION_BUFF;
	public static final ForgeConfigSpec.ConfigValue<Double> LAST_BREATH_RESISTANCE_I;
	public static final ForgeConfigSpec.ConfigValue<Double> LAST_BREATH_RESISTANCE_II;
	public static final ForgeConfigSpec.ConfigValue<Double> LAST_BREATH_RESISTANCE_III;
	public static final ForgeConfigSpec.ConfigValue<Double> SLAYER_OF_THE_GIANTS_HEALTH_MULTIPLIER;
	public static final ForgeConfigSpec.ConfigValue<Double> BACKFLIP_STRENGTH;
	public static final ForgeConfigSpec.ConfigValue<Double> HEALTH_DRAIN_AMOUNT;
	public static final ForgeConfigSpec.ConfigValue<Double> COMET_DAMAGE_MULTIPLIER;
	public static final ForgeConfigSpec.ConfigValue<Double> MARKED_DAMAGE;
	public static final ForgeConfigSpec.ConfigValue<Double> DRAGONS_SENSE_RADIUS;
	public static final ForgeConfigSpec.ConfigValue<Double> SATURATION_TRIGGER_CHANCE;
	public static final ForgeConfigSpec.ConfigValue<Double> HEAVY_WINGS_MULTIPLIER;
	public static final ForgeConfigSpec.ConfigValue<Double> VITALITY_HEALTH_REGEN;
	public static final ForgeConfigSpec.ConfigValue<Double> IMPLOSIVE_SPIN_DAMAGE;
	public static final ForgeConfigSpec.ConfigValue<Double> CORROSION_DAMAGE;
	public static final ForgeConfigSpec.ConfigValue<Double> CORROSION_DAMAGE_CHANCE;
	public static final ForgeConfigSpec.ConfigValue<Double> RECOVERY_MULTIPLIER;
	public static final ForgeConfigSpec.ConfigValue<Double> COMBO_MULTIPLIER;
	public static final ForgeConfigSpec.ConfigValue<Double> COMBO_DURATION;
	public static final ForgeConfigSpec.ConfigValue<Double> EXHAUSTION_AMOUNT;
	public static final ForgeConfigSpec.ConfigValue<Double> VAMPIRE_AMOUNT;
	public static final ForgeConfigSpec.ConfigValue<Double> EXPERIENCED_WARRIOR_MULTIPLIER;

	static {
		// Every key below sits under this section until the matching pop, so each entry's full
		// path is Enchantments followed by its key.
		BUILDER.push("Enchantments");
		SHOCKWAVE_STUNTIME = BUILDER.comment("By how much Shockwave's stuntime is multiplied. Default is 1").
				define("Shockwave Stuntime Multiplier", 1d);
		CURSE_OF_STUMBLING_TRIGGER_CHANCE = BUILDER.comment("The chance for Curse of stumbling to trigger. Put this to 100 if you don't like walking. Default is 1")
				.define("Curse of Stumbling trigger chance", 1d);
		LEAPING_MULTIPLIER = BUILDER.comment("Multiplier for Leaping's velocity increse. Default is 1")
				.define("Leaping Velocity Multiplier", 1d);
		// Per the description, the stored value is one below the in-game effect level. The default
		// 1 therefore means Strength II, while the resistance and regeneration defaults of 0 mean
		// level I.
		ONE_WITH_THE_HABITAT_STRENGTH_BUFF = BUILDER.comment("The level of Strength buff from One with the X enchantment (Keep in mind effects are by 1 higher than what they are written here). Default is 1.")
				.define("One with the X strength level", 1d);
		ONE_WITH_THE_HABITAT_RESISTANCE_BUFF = BUILDER.comment("The level of Resistance buff from One with the X enchantment (Keep in mind effects are by 1 higher than what they are written here). Default is 0")
				.define("One with the X resistance level", 0d);
		ONE_WITH_THE_HABITAT_REGENERATION_BUFF = BUILDER.comment("The level of Regeneration buff from One with the X enchantment (Keep in mind effects are by 1 higher than what they are written here). Default is 0")
				.define("One with the X regeneration level", 0d);
		LAST_BREATH_RESISTANCE_I = BUILDER.comment("At how much % of player's max health should Resistance I apply. Default is 75")
				.define("Last Breath Resistance I", 75d);
		LAST_BREATH_RESISTANCE_II = BUILDER.comment("At how much % of player's max health should Resistance II apply. Default is 50")
				.define("Last Breath Resistance II", 50d);
		LAST_BREATH_RESISTANCE_III = BUILDER.comment("At how much % of player's max health should Resistance III apply. Default is 25")
				.define("Last Breath Resistance III", 25d);
		SLAYER_OF_THE_GIANTS_HEALTH_MULTIPLIER = BUILDER.comment("How much more health should player's opponents have to get the player a strength buff. Default is 4")
				.define("Slayer of the Giants health multiplier", 4d);
		BACKFLIP_STRENGTH = BUILDER.comment("Multiplier for how much velocity does backflip gain. Default is 1")
				.define("Backflip Velocity Gain", 1d);
		// Scales per level. With the default 2.5, a level 2 enchantment on a user with 20 max
		// health would, by this description, recover 5% of 20, which is 1 health.
		HEALTH_DRAIN_AMOUNT = BUILDER.comment("How much % of user's max health does Health Drain recover per level. Default is 2.5")
				.define("Health Drain Recover Amount", 2.5d);
		COMET_DAMAGE_MULTIPLIER = BUILDER.comment("Multiplier for Comet's damage. Default is 1")
				.define("Comet Damage Multiplier", 1d);
		MARKED_DAMAGE = BUILDER.comment("How much % of their attack damage attribute does Marked deal as damage. Default is 50").
				define("Marked Damage", 50d);
		DRAGONS_SENSE_RADIUS = BUILDER.comment("The radius in which Dragon's Sense makes mobs glow. Default is 25")
				.define("Dragon's Sense Radius", 25d);
		// Read as 1-in-X odds per tick, so larger values make triggers rarer. The default 3600
		// gives a 1/3600 chance each tick, about once every three minutes at the standard 20 ticks
		// per second.
		SATURATION_TRIGGER_CHANCE = BUILDER.comment("The chance for Saturation to trigger every tick, this works as (1 in X). For example, setting this to 1000 would make this 1 in 1000 chance (0.1%). Default is 3600")
				.define("Saturation Trigger Chance", 3600d);
		HEAVY_WINGS_MULTIPLIER = BUILDER.comment("The multiplier for Heavy Wings' velocity reduction. Default is 1")
				.define("Heavy Wings' Velocity Reduction Multiplier", 1d);
		// Applied per level per tick. With the default 0.001 and level 3, that is 0.003 health
		// each tick, or 0.06 health per second at 20 ticks per second.
		VITALITY_HEALTH_REGEN = BUILDER.comment("How much health should Vitality recover every tick per level. Default is 0.001")
				.define("Vitality Health Recover Pace", 0.001d);
		IMPLOSIVE_SPIN_DAMAGE = BUILDER.comment("How much of your attack damage attribute does Implosive Spin deal as damage. Setting this to 0.5 would make it 50% of your attack damge. Default is 1")
				.define("Implosive Spin Damage", 1d);
		CORROSION_DAMAGE = BUILDER.comment("How much damage does the item take. Default is 1")
				.define("Corrosion Damage", 1d);
		// Also 1-in-X odds per tick, so the default 200 means a 0.5% chance each tick. Each
		// trigger costs the item the amount set in Corrosion Damage.
		CORROSION_DAMAGE_CHANCE = BUILDER.comment("The chance for item with Corrosion to randomly take damage per tick (As '1 in X'). Default is 200")
				.define("Corrosion Tick Chance", 200d);
		RECOVERY_MULTIPLIER = BUILDER.comment("Miltiplier for the amount of health to recover. 2 is 2x more. Default is 1.")
				.define("Recovery Multiplier", 1d);
		COMBO_MULTIPLIER = BUILDER.comment("By how much bonus damage from Combo  is multiplied by. Default is 1")
				.define("Combo Multiplier", 1d);
		// A tick count stored as a Double like every other entry; the default 60 ticks is three
		// seconds at 20 ticks per second.
		COMBO_DURATION = BUILDER.comment("How many ticks does Combo last. Default is 60")
				.define("Combo Duration", 60d);
		EXHAUSTION_AMOUNT = BUILDER.comment("How much exhaustion does a piece of armor with Exhaustion add per tick. Defauilt is 0.0025")
				.define("Ehxaustion Amount", 0.0025d);
		VAMPIRE_AMOUNT = BUILDER.comment("How much hunger does Vampire restore")
				.define("Vampire Hunger restore Amount", 1d);
		EXPERIENCED_WARRIOR_MULTIPLIER = BUILDER.comment("By how much bonus experience from Experienced Warrior is multiplied by. Default is 1")
				.define("Experienced Warrior Multiplier", 1d);
		// Closes the Enchantments section; it must match the push above before SPEC is built.
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
