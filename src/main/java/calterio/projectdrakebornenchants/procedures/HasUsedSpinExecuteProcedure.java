/*
 * Starts the player spin-attack countdown by setting pdeSpinAttack to 15, which
 * EntityTickProcedure then lowers by one each tick.
 */
package calterio.projectdrakebornenchants.procedures;

import net.minecraft.world.entity.Entity;

public class HasUsedSpinExecuteProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("pdeSpinAttack", 15);
	}
}
