/*
 * Defines a harmful mob effect that, on each call of its tick hook, hands the affected entity to
 * HeavyWingsTickProcedure.
 */
package calterio.projectdrakebornenchants.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import calterio.projectdrakebornenchants.procedures.HeavyWingsTickProcedure;

public class HeavyWingsMobEffect extends MobEffect {
	public HeavyWingsMobEffect() {
		// The int argument is passed to MobEffect as the effect's color.
		super(MobEffectCategory.HARMFUL, -4976881);
	}

	@Override
	public String m_19481_() {
		return "effect.project_drakeborn_enchants.heavy_wings";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		HeavyWingsTickProcedure.execute(entity);
	}
}
