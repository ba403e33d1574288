// Stand-in for Minecraft 1.18.2's CompoundTag, not the real game: named values in a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		// Stores a Boolean, where the game stores a byte of 1 or 0.
		values.put(key, value);
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public double m_128459_(String key) {
		return values.get(key) instanceof Number number ? number.doubleValue() : 0;
	}

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Boolean flag && flag;
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String text ? text : "";
	}

	/** Host: any value, a nested CompoundTag among them. */
	public void put(String key, Object value) {
		values.put(key, value);
	}

	/** Host: true when every value of the pattern stands here too; compounds match as subsets. */
	public boolean matches(CompoundTag pattern) {
		return pattern.values.entrySet().stream().allMatch(entry -> entry.getValue() instanceof CompoundTag inner
				? values.get(entry.getKey()) instanceof CompoundTag own && own.matches(inner)
				: entry.getValue().equals(values.get(entry.getKey())));
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
