/*
 * Drains players who wear armour with the Exhaustion enchantment. Once per player tick, it checks
 * boots, leggings, chestplate and helmet in turn. For each enchanted piece it passes the
 * configured EXHAUSTION_AMOUNT times that piece's level to m_36399_. The pieces add up: with an
 * amount of 0.01, level 2 boots and a level 1 helmet give 0.02 + 0.01 = 0.03 per tick.
 */
package calterio.projectdrakebornenchants.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import calterio.projectdrakebornenchants.configuration.PdeCommonConfiguration;
import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;

@Mod.EventBusSubscriber
public class ExhaustionExecuteProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Player tick events arrive in a START and an END phase; acting only on END applies the
		// drain once per tick instead of twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers outside the event; the event argument is only carried along and
	 * never read.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity reads the empty stack and gets level 0. A living entity that is not
		// a player passes this check, but nothing is applied to it.
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.EXHAUSTION.get(), entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_) != 0) {
			// The level is read a second time for the product, from the same slot as the check, so
			// the amount always matches the piece that passed.
			if (entity instanceof Player _player)
				_player.m_36399_((float) ((double) PdeCommonConfiguration.EXHAUSTION_AMOUNT.get()
						* EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.EXHAUSTION.get(),
								entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)));
		}
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.EXHAUSTION.get(), entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_) != 0) {
			if (entity instanceof Player _player)
				_player.m_36399_((float) ((double) PdeCommonConfiguration.EXHAUSTION_AMOUNT.get()
						* EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.EXHAUSTION.get(),
								entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)));
		}
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.EXHAUSTION.get(), entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_) != 0) {
			if (entity instanceof Player _player)
				_player.m_36399_((float) ((double) PdeCommonConfiguration.EXHAUSTION_AMOUNT.get()
						* EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.EXHAUSTION.get(),
								entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)));
		}
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.EXHAUSTION.get(), entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_) != 0) {
			if (entity instanceof Player _player)
				_player.m_36399_((float) ((double) PdeCommonConfiguration.EXHAUSTION_AMOUNT.get()
						* EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.EXHAUSTION.get(),
								entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)));
		}
	}
}
