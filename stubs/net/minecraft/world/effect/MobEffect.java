// Stand-in for Minecraft 1.18.2's MobEffect, not the real game: an effect that does nothing unless overridden.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
	protected MobEffect(MobEffectCategory category, int colour) {
	}

	/** The stand-in keeps no names of the game's own effects. */
	public String m_19481_() {
		return "";
	}

	public boolean m_6584_(int duration, int amplifier) {
		// Always false, so even regeneration never heals here, unlike the game.
		return false;
	}

	public void m_6742_(LivingEntity entity, int amplifier) {
	}
}
