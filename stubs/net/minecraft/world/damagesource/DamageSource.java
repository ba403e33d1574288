// Stand-in for Minecraft 1.18.2's DamageSource, not the real game.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	public final String msgId;
	private boolean explosion;

	public DamageSource(String msgId) {
		this.msgId = msgId;
	}

	public DamageSource m_19375_() {
		explosion = true;
		return this;
	}

	public Entity m_7639_() {
		return null;
	}
}
