// Stand-in for Minecraft 1.18.2's MobEffects, not the real game: the three the mod gives, without their effect.
package net.minecraft.world.effect;

public class MobEffects {
	/** DAMAGE_BOOST (Strength). */
	public static final MobEffect f_19600_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0);
	/** REGENERATION. */
	public static final MobEffect f_19605_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0);
	/** DAMAGE_RESISTANCE. */
	public static final MobEffect f_19606_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0);
}
