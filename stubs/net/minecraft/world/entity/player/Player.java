// Stand-in for Minecraft 1.18.2's Player, not the real game.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
	private float exhaustion;

	public Player(Level level) {
		super(level, 20);
	}

	public void m_36399_(float exhaustion) {
		// Adds without limit; the game caps exhaustion at 40 and skips invulnerable players.
		this.exhaustion += exhaustion;
	}

	/** Host. */
	public float getExhaustion() {
		return exhaustion;
	}

	@Override
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
