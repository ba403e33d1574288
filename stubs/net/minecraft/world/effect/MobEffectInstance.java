// Stand-in for Minecraft 1.18.2's MobEffectInstance, not the real game.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final MobEffect effect;
	private final int amplifier;
	private int duration;

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		// The ambient and visible flags are dropped here; the game keeps both on the instance.
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	/** Host. */
	public MobEffect getEffect() {
		return effect;
	}

	/** Host. */
	public int getAmplifier() {
		return amplifier;
	}

	/** Host. */
	public int getDuration() {
		return duration;
	}

	/** Host: one tick on its entity; false once the effect has run out. */
	public boolean tick(LivingEntity entity) {
		if (effect.m_6584_(duration, amplifier))
			effect.m_6742_(entity, amplifier);
		return --duration > 0;
	}
}
