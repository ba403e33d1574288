// Stand-in for Minecraft 1.18.2's ResourceLocation, not the real game.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	/** "namespace:path"; without a namespace, "minecraft". */
	public ResourceLocation(String id) {
		// There is no character check here, unlike the game, which throws on an invalid id; ":a"
		// gives an empty namespace here, where the game gives minecraft.
		this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
