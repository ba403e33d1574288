// Stand-in for Minecraft 1.18.2's ServerLevel, not the real game: particles are printed.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	/** Host. */
	public final MinecraftServer server;

	/** Host: a new level of that server. */
	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
		server.levels.add(this);
	}

	public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		System.out.println("particles " + type.name() + " x" + count + " at " + x + " " + y + " " + z);
		// Returns the particle count; the game returns how many players the particles were sent
		// to.
		return count;
	}

	public Entity m_8791_(UUID uuid) {
		return entities.stream().filter(entity -> entity.getUUID().equals(uuid)).findFirst().orElse(null);
	}
}
