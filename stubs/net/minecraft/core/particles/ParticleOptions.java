// Stand-in for Minecraft 1.18.2's ParticleOptions, not the real game: a particle type by name.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}
