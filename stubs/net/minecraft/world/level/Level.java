// Stand-in for Minecraft 1.18.2's Level, not the real game: a list of entities in one biome; sounds are printed.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;

/**
 * One biome covers every position and the sound methods only print a line, unlike Minecraft's
 * Level.
 */
public class Level implements LevelAccessor {
	/** Host: the biome that covers the whole level. */
	public final Holder<Biome> biome = new Holder<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final boolean clientSide;

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	@Override
	public boolean m_5776_() {
		return clientSide;
	}

	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		System.out.println("sound " + sound + " at " + pos + ", " + source + ", volume " + volume + ", pitch " + pitch);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		System.out.println("local sound " + sound + " at " + x + " " + y + " " + z + ", " + source + ", volume " + volume + ", pitch " + pitch);
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		// Each entity's position point is tested against the box, where Minecraft tests the
		// entity's bounding box for overlap.
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(entity -> box.contains(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()) && filter.test(entity)).toList();
	}

	@Override
	public Holder<Biome> m_204166_(BlockPos pos) {
		return biome;
	}

	/** Host. */
	public void addFreshEntity(Entity entity) {
		entities.add(entity);
	}

	/** Host: one game tick of every entity. */
	public void tick() {
		for (Entity entity : List.copyOf(entities))
			entity.tick();
	}
}
