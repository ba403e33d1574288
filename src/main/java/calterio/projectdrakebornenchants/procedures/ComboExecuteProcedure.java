/*
 * Handles Forge LivingAttackEvent and builds a stacking bonus for attackers whose item carries the
 * Combo enchantment. State lives in the attacker's persistent data: comboTimer marks an open
 * chain, and comboAttackDamageBefore records the attribute's base value when a chain begins. A hit
 * with no open chain only saves that baseline; each later hit while comboTimer is above zero
 * raises the base value, and every qualifying hit resets the timer to the configured duration.
 */
package calterio.projectdrakebornenchants.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import calterio.projectdrakebornenchants.configuration.PdeCommonConfiguration;
import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;

@Mod.EventBusSubscriber
public class ComboExecuteProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// The attacker comes from the damage source through m_7639_ and may be null, which
			// execute rejects.
			execute(event, event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null) {
			return;
		}
		double atkDamageBefore = 0;
		// A non-living attacker is checked against ItemStack.f_41583_, so the LivingEntity casts
		// below run only when that stack yields a nonzero Combo level.
		if (EnchantmentHelper.m_44843_(ProjectDrakebornEnchantsModEnchantments.COMBO.get(),
				sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
			// Adds 0.5 × level × COMBO_MULTIPLIER to the current base value, so the bonus
			// compounds per hit: with level 2 and multiplier 1.5, three hits in one chain add 1.5
			// twice, since the first hit only opens the chain.
			if (sourceentity.getPersistentData().m_128459_("comboTimer") > 0) {
				((LivingEntity) sourceentity).m_21051_(Attributes.f_22281_)
						.m_22100_(((LivingEntity) sourceentity).m_21051_(Attributes.f_22281_).m_22115_()
								+ (0.5 * EnchantmentHelper.m_44843_(
										ProjectDrakebornEnchantsModEnchantments.COMBO.get(),
										sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_()
												: ItemStack.f_41583_)
										* PdeCommonConfiguration.COMBO_MULTIPLIER.get()));
			}
			// Runs after the raise step and before the timer reset, so it sees the pre-hit timer
			// and saves the baseline only when a chain starts, never mid-chain.
			if (!(sourceentity.getPersistentData().m_128459_("comboTimer") > 0)) {
				sourceentity.getPersistentData().m_128347_("comboAttackDamageBefore",
						((LivingEntity) sourceentity).m_21051_(Attributes.f_22281_).m_22115_());
			}
			// Every qualifying hit restarts the window at COMBO_DURATION, so after the first hit
			// the next one takes the raise branch.
			sourceentity.getPersistentData().m_128347_("comboTimer", PdeCommonConfiguration.COMBO_DURATION.get());
		}
	}
}
