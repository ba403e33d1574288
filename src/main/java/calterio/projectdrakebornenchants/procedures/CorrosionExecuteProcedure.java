/*
 * Wears down CORROSION-enchanted gear on each player tick END, checking the main hand, off hand,
 * feet, legs, chest and head slots in that order. Each slot rolls its own chance from the
 * configured value. On success, the slot item takes an amount of configured damage times its
 * enchantment level through m_41629_. When that call returns true, m_41774_(1) and m_41721_(0) run
 * on the same stack. The six blocks share no state, so one tick can wear several items.
 */
package calterio.projectdrakebornenchants.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import calterio.projectdrakebornenchants.configuration.PdeCommonConfiguration;
import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;

@Mod.EventBusSubscriber
public class CorrosionExecuteProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so each player tick runs the checks once rather than
		// twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Public entry for callers with no event; same behaviour with a null event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity reads the empty stack, whose level is 0, so none of the six blocks
		// run for it.
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CORROSION.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			// The configured chance is truncated to int, for example 20.9 to 20, and it bounds a
			// draw that starts at 1. Only a draw of 1 passes, so a larger setting makes wear
			// rarer, and a setting of 1 passes every tick.
			if (Mth.m_14072_(new Random(), 1, (int) (((double) PdeCommonConfiguration.CORROSION_DAMAGE_CHANCE.get()))) == 1) {
				// Multiplication happens before the int cast, so a damage of 1.5 at level 3 gives
				// 4.5, passed as 4. A fresh Random is made for each roll.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41629_((int) (((double) PdeCommonConfiguration.CORROSION_DAMAGE.get())
						* EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CORROSION.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))), new Random(), null)) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41721_(0);
				}
			}
		}
		// Same steps for the off-hand stack; its roll is independent of the main-hand roll.
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CORROSION.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)) != 0) {
			if (Mth.m_14072_(new Random(), 1, (int) (((double) PdeCommonConfiguration.CORROSION_DAMAGE_CHANCE.get()))) == 1) {
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41629_((int) (((double) PdeCommonConfiguration.CORROSION_DAMAGE.get())
						* EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CORROSION.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_))), new Random(), null)) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41774_(1);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41721_(0);
				}
			}
		}
		// Feet slot, read with m_6844_ like the three armour slots after it.
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CORROSION.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0) {
			if (Mth.m_14072_(new Random(), 1, (int) (((double) PdeCommonConfiguration.CORROSION_DAMAGE_CHANCE.get()))) == 1) {
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41629_((int) (((double) PdeCommonConfiguration.CORROSION_DAMAGE.get())
						* EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CORROSION.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_))), new Random(), null)) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41774_(1);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41721_(0);
				}
			}
		}
		// Legs slot, same roll and amount formula.
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CORROSION.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0) {
			if (Mth.m_14072_(new Random(), 1, (int) (((double) PdeCommonConfiguration.CORROSION_DAMAGE_CHANCE.get()))) == 1) {
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41629_((int) (((double) PdeCommonConfiguration.CORROSION_DAMAGE.get())
						* EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CORROSION.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_))), new Random(), null)) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41774_(1);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41721_(0);
				}
			}
		}
		// Chest slot, same roll and amount formula.
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CORROSION.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0) {
			if (Mth.m_14072_(new Random(), 1, (int) (((double) PdeCommonConfiguration.CORROSION_DAMAGE_CHANCE.get()))) == 1) {
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41629_((int) (((double) PdeCommonConfiguration.CORROSION_DAMAGE.get())
						* EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CORROSION.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_))), new Random(), null)) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41774_(1);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41721_(0);
				}
			}
		}
		// Head slot is checked last; a stack changed in an earlier block is not read again here.
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CORROSION.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0) {
			if (Mth.m_14072_(new Random(), 1, (int) (((double) PdeCommonConfiguration.CORROSION_DAMAGE_CHANCE.get()))) == 1) {
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41629_((int) (((double) PdeCommonConfiguration.CORROSION_DAMAGE.get())
						* EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.CORROSION.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))), new Random(), null)) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41774_(1);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41721_(0);
				}
			}
		}
	}
}
