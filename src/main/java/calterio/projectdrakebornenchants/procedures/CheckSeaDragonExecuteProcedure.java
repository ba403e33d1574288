/*
 * Marks an entity by storing true under isPlayerSeaDragon in its persistent data; null is ignored.
 */
package calterio.projectdrakebornenchants.procedures;

import net.minecraft.world.entity.Entity;

public class CheckSeaDragonExecuteProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("isPlayerSeaDragon", true);
	}
}
