/*
 * Registers two mob effects, flight_mastery and heavy_wings, in a Forge DeferredRegister under the
 * project_drakeborn_enchants namespace; each supplier builds its effect class when the register
 * fills the mob effect registry.
 */
package calterio.projectdrakebornenchants.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import calterio.projectdrakebornenchants.potion.FlightMasteryMobEffect;
import calterio.projectdrakebornenchants.potion.HeavyWingsMobEffect;

public class ProjectDrakebornEnchantsModMobEffects {
	/**
	 * Declared before both effects because static fields initialize in text order.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,
			"project_drakeborn_enchants");
	public static final RegistryObject<MobEffect> FLIGHT_MASTERY = REGISTRY.register("flight_mastery",
			() -> new FlightMasteryMobEffect());
	public static final RegistryObject<MobEffect> HEAVY_WINGS = REGISTRY.register("heavy_wings",
			() -> new HeavyWingsMobEffect());
}
