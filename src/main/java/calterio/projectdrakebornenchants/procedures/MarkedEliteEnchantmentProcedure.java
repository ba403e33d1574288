/*
 * Adds an elite-enchantment section to item tooltips on the client. When a stack carries the
 * MARKED or IMPLOSIVE_SPIN enchantment, that enchantment is taken out of the stack's enchantment
 * map and recorded instead as a name string plus a boolean flag in the stack's tag. The tooltip
 * lines are then built from that tag alone, so a converted stack keeps showing the section after
 * its enchantment entry is gone.
 */
package calterio.projectdrakebornenchants.procedures;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;

@Mod.EventBusSubscriber
public class MarkedEliteEnchantmentProcedure {
	/**
	 * Client-only handler that runs every time a tooltip is built, which means the stack is
	 * rewritten from inside tooltip building.
	 */
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	/**
	 * Entry point for callers that have no event. It passes a null event, which the body never
	 * reads.
	 */
	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack,
			List<Component> tooltip) {
		// A null tooltip list ends the call before the stack is touched, so no conversion happens
		// either.
		if (tooltip == null)
			return;
		// Elite enchantments are moved from the enchantment list into the item's NBT
		if ((EnchantmentHelper.m_44843_(
				ProjectDrakebornEnchantsModEnchantments.MARKED.get(), itemstack)) != 0) {
			// The entry is removed from a map read from the stack and the map is written back. A
			// later call then finds level 0 and skips this block, leaving only the tag values.
			Map<Enchantment, Integer> _enchantments = EnchantmentHelper.m_44831_(itemstack);
			if (_enchantments.containsKey(ProjectDrakebornEnchantsModEnchantments.MARKED.get())) {
				_enchantments.remove(ProjectDrakebornEnchantsModEnchantments.MARKED.get());
				EnchantmentHelper.m_44865_(_enchantments, itemstack);
			}
			itemstack.m_41784_().m_128359_("EliteEnchantment", ("Marked"));
			itemstack.m_41784_().m_128379_("hasEliteEnchantment", (true));
		}
		if ((EnchantmentHelper.m_44843_(
				ProjectDrakebornEnchantsModEnchantments.IMPLOSIVE_SPIN.get(), itemstack)) != 0) {
			Map<Enchantment, Integer> _enchantments = EnchantmentHelper.m_44831_(itemstack);
			if (_enchantments.containsKey(ProjectDrakebornEnchantsModEnchantments.IMPLOSIVE_SPIN.get())) {
				_enchantments.remove(ProjectDrakebornEnchantsModEnchantments.IMPLOSIVE_SPIN.get());
				EnchantmentHelper.m_44865_(_enchantments, itemstack);
			}
			// Both blocks write the same key, so their order decides the name. A stack with both
			// enchantments ends up named Implosive Spin, because this second write replaces
			// Marked.
			itemstack.m_41784_().m_128359_("EliteEnchantment", ("Implosive Spin"));
			itemstack.m_41784_().m_128379_("hasEliteEnchantment", (true));
		}
		// Only the tag flag is read here, and nothing in this method clears it, so once set the
		// section is shown on every tooltip.
		if ((itemstack.m_41784_().m_128471_("hasEliteEnchantment"))) {
			tooltip.add(new TextComponent(" "));
			tooltip.add(new TextComponent(
					"\u00A77Elite Enchantment: \u00A7b\u00A7l" + itemstack.m_41784_().m_128461_("EliteEnchantment")));
			// A stored name other than the two handled below gets the heading line only.
			if ((itemstack.m_41784_().m_128461_("EliteEnchantment").equals("Marked"))) {
				// Screen.m_96637_ chooses between the full description and the [Press CTRL] hint,
				// and it is checked again each time the tooltip is built.
				if ((Screen.m_96637_())) {
					tooltip.add(new TextComponent("\u00A77-Marks entities you hit."));
					tooltip.add(new TextComponent("\u00A77-Marked entities take 50% (by default) of damage you dealt"));
					tooltip.add(new TextComponent("\u00A77to any other entity as damage."));
					tooltip.add(new TextComponent("\u00A77-Marks dissapear after 7 seconds of not hitting the entity."));
				} else {
					tooltip.add(new TextComponent("\u00A77[Press CTRL]"));
				}
			}
			if ((itemstack.m_41784_().m_128461_("EliteEnchantment").equals("Implosive Spin"))) {
				if ((Screen.m_96637_())) {
					tooltip.add(new TextComponent("\u00A77-Entities you hit with spin attack will implode"));
					tooltip.add(new TextComponent("\u00A77after 1 second, which will cause them to take"));
					tooltip.add(new TextComponent("\u00A77same damage you dealt."));
				} else {
					tooltip.add(new TextComponent("\u00A77[Press CTRL]"));
				}
			}
		}
	}
}
