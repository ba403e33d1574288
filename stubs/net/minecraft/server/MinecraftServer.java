// Stand-in for Minecraft 1.18.2's MinecraftServer, not the real game: its levels, its commands and its tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	/** Host. */
	public final List<ServerLevel> levels = new ArrayList<>();
	private final Commands commands = new Commands();

	public Commands m_129892_() {
		return commands;
	}

	/** Host: the console, with no entity and permission 4, in the first level. */
	public CommandSourceStack createCommandSourceStack() {
		// The console sits at the origin here; the game places it at the overworld's spawn point.
		return new CommandSourceStack(null, new Vec3(0, 0, 0), levels.get(0), 4, false);
	}

	/** Host: one server tick. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		levels.forEach(Level::tick);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
