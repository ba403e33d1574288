// Stand-in for Forge 40's ModConfig, not the real Forge.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	private final Type type;
	private final ForgeConfigSpec spec;
	private final String modId;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
		this.type = type;
		this.spec = spec;
		this.modId = modId;
	}

	public ForgeConfigSpec getSpec() {
		return spec;
	}

	/** "modid-common.toml". */
	public String getFileName() {
		return modId + "-" + type.name().toLowerCase() + ".toml";
	}

	/**
	 * Lacks Forge's CLIENT and SERVER types.
	 */
	public enum Type {
		COMMON
	}
}
