/*
 * Converts two enchantments on the player's main-hand item into stack tags on each player tick
 * END. If MARKED or IMPLOSIVE_SPIN is present, it is removed from the stack's enchantment map and
 * the map is written back. Then the EliteEnchantment string and the hasEliteEnchantment flag are
 * set in the stack's tag. MARKED is handled first; if both are present, the later block overwrites
 * the string, so it ends as "Implosive Spin".
 */
package calterio.projectdrakebornenchants.procedures;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;

@Mod.EventBusSubscriber
public class EliteEnchantmentsInHandTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase runs, so each player tick converts at most once.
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
		// Non-living entities read the empty stack with level 0 and skip both blocks.
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.MARKED.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			Map<Enchantment, Integer> enchantments = (EnchantmentHelper.m_44831_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)));
			if (enchantments.containsKey(ProjectDrakebornEnchantsModEnchantments.MARKED.get())) {
				enchantments.remove(ProjectDrakebornEnchantsModEnchantments.MARKED.get());
				// After the map without MARKED is written back, the level check above reads 0 on
				// later ticks, so the tags are written only once per stack.
				EnchantmentHelper.m_44865_(enchantments, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
			}
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("EliteEnchantment", "Marked");
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("hasEliteEnchantment", true);
		}
		// Runs after the MARKED block on the same main-hand stack, so it overwrites the same
		// EliteEnchantment key.
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.IMPLOSIVE_SPIN.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			Map<Enchantment, Integer> enchantments = (EnchantmentHelper.m_44831_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)));
			if (enchantments.containsKey(ProjectDrakebornEnchantsModEnchantments.IMPLOSIVE_SPIN.get())) {
				enchantments.remove(ProjectDrakebornEnchantsModEnchantments.IMPLOSIVE_SPIN.get());
				EnchantmentHelper.m_44865_(enchantments, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
			}
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("EliteEnchantment", "Implosive Spin");
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("hasEliteEnchantment", true);
		}
	}
}
