// Stand-in for Minecraft 1.18.2's Entity, not the real game: position, motion and data, no physics.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	public Level f_19853_;
	/** Host: whether the entity stands on the ground. */
	public boolean onGround;
	/** Host: the yaw in degrees. */
	public float yRot;
	/** Host: the permission level of the commands the entity runs. */
	public int permissionLevel;
	/** Host: the capabilities other mods attach, saved as "ForgeCaps". */
	public final CompoundTag capabilities = new CompoundTag();
	private final CompoundTag persistentData = new CompoundTag();
	private final UUID uuid = UUID.randomUUID();
	private Vec3 position = new Vec3(0, 0, 0);
	private Vec3 deltaMovement = new Vec3(0, 0, 0);

	/**
	 * Takes only a level; the game's constructor also takes an EntityType.
	 */
	public Entity(Level level) {
		this.f_19853_ = level;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public double m_20185_() {
		return position.x();
	}

	public double m_20186_() {
		return position.y();
	}

	public double m_20189_() {
		return position.z();
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public boolean m_20096_() {
		return onGround;
	}

	/** Every stand-in entity is as tall as a player. */
	public float m_20206_() {
		return 1.8f;
	}

	public double m_20238_(Vec3 point) {
		double x = position.x() - point.x(), y = position.y() - point.y(), z = position.z() - point.z();
		return x * x + y * y + z * z;
	}

	public Direction m_6350_() {
		return new Direction[] {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public MinecraftServer m_20194_() {
		return f_19853_ instanceof ServerLevel level ? level.server : null;
	}

	public CommandSourceStack m_20203_() {
		// The cast throws for any level but a ServerLevel; the game passes a null level instead.
		return new CommandSourceStack(this, position, (ServerLevel) f_19853_, permissionLevel, false);
	}

	/** Host. */
	public UUID getUUID() {
		return uuid;
	}

	/** Host. */
	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	/** Host: one game tick of the entity. */
	public void tick() {
	}
}
