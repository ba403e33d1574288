// Stand-in for Minecraft 1.18.2's ItemStack, not the real game: a named stack with damage, tag and enchantments.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack("air", 0);
	/** Host: the enchantments and their levels. */
	public Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private final String name;
	private final int maxDamage;
	private int count = 1;
	private int damage;
	private CompoundTag tag;

	/** Host: one item; a maxDamage of 0 cannot be damaged. */
	public ItemStack(String name, int maxDamage) {
		this.name = name;
		this.maxDamage = maxDamage;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public boolean m_41629_(int amount, Random random, @Nullable ServerPlayer player) {
		if (maxDamage <= 0)
			return false;
		// Adds the whole amount and ignores the Random; the game first uses it to let Unbreaking
		// cancel points of damage.
		damage += amount;
		return damage >= maxDamage;
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	public void m_41721_(int damage) {
		this.damage = damage;
	}

	/** Host. */
	public boolean isEmpty() {
		return this == f_41583_ || count <= 0;
	}

	/** Host. */
	public int getDamageValue() {
		return damage;
	}

	/** Host: the client's tooltip, its name first, then what ItemTooltipEvent listeners add. */
	public List<Component> getTooltipLines() {
		List<Component> lines = new ArrayList<>(List.of(new TextComponent(name)));
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines));
		return lines;
	}
}
