/*
 * Defines a beneficial mob effect that, on each call of its tick hook, hands the affected entity
 * to FlightMasteryOnEffectActiveTickProcedure, passing no amplifier along.
 */
package calterio.projectdrakebornenchants.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import calterio.projectdrakebornenchants.procedures.FlightMasteryOnEffectActiveTickProcedure;

public class FlightMasteryMobEffect extends MobEffect {
	public FlightMasteryMobEffect() {
		// The int argument is passed to MobEffect as the effect's color.
		super(MobEffectCategory.BENEFICIAL, -26368);
	}

	@Override
	public String m_19481_() {
		return "effect.project_drakeborn_enchants.flight_mastery";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		FlightMasteryOnEffectActiveTickProcedure.execute(entity);
	}
}
