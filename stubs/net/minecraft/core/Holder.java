// Stand-in for Minecraft 1.18.2's Holder, not the real game: a registry entry and the tags it carries.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;

public class Holder<T> {
	/** Host: the tags of this entry. */
	public final Set<TagKey<T>> tags = new HashSet<>();

	public boolean m_203656_(TagKey<T> tag) {
		return tags.contains(tag);
	}
}
