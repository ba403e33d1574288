// Stand-in for Minecraft 1.18.2's CommandSourceStack, not the real game.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final Entity entity;
	private final Vec3 position;
	private final ServerLevel level;
	private final int permission;
	private final boolean silent;

	/** Host. */
	public CommandSourceStack(@Nullable Entity entity, Vec3 position, ServerLevel level, int permission, boolean silent) {
		this.entity = entity;
		this.position = position;
		this.level = level;
		this.permission = permission;
		this.silent = silent;
	}

	public boolean m_6761_(int level) {
		return permission >= level;
	}

	public ServerLevel m_81372_() {
		return level;
	}

	public Vec3 m_81371_() {
		return position;
	}

	@Nullable
	public Entity m_81373_() {
		return entity;
	}

	public CommandSourceStack m_81324_() {
		return new CommandSourceStack(entity, position, level, permission, true);
	}

	public CommandSourceStack m_81325_(int permission) {
		return new CommandSourceStack(entity, position, level, permission, silent);
	}

	/** Host: tells the source that its command failed; a suppressed source hears nothing. */
	public void sendFailure(String message) {
		// Takes a String and prints it to standard output, where the game takes a Component and
		// sends it to the source.
		if (!silent)
			System.out.println("command failed: " + message);
	}
}
