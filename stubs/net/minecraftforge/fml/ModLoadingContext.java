// Stand-in for Forge 40's ModLoadingContext, not the real Forge: the mod being constructed.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	static ModLoadingContext current;
	private final String modId;

	protected ModLoadingContext(String modId) {
		this.modId = modId;
	}

	public static ModLoadingContext get() {
		return current;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		ModLoader.CONFIGS.add(new ModConfig(type, spec, modId));
	}
}
