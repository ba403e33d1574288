/*
 * Marks the entity by setting the boolean pdeIsPlayerFlyingDragon to true; nothing here resets it.
 */
package calterio.projectdrakebornenchants.procedures;

import net.minecraft.world.entity.Entity;

public class IfPlayerIsDragonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("pdeIsPlayerFlyingDragon", true);
	}
}
