// Stand-in for Minecraft 1.18.2's ParticleTypes, not the real game: the four the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleOptions f_123756_ = new ParticleOptions("f_123756_");
	public static final ParticleOptions f_123777_ = new ParticleOptions("f_123777_");
	public static final ParticleOptions f_123797_ = new ParticleOptions("f_123797_");
	public static final ParticleOptions f_123813_ = new ParticleOptions("explosion");
}
