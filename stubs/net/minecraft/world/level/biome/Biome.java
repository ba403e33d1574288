// Stand-in for Minecraft 1.18.2's Biome, not the real game: a type only.
package net.minecraft.world.level.biome;

/**
 * Empty, unlike Minecraft's Biome.
 */
public class Biome {
}
