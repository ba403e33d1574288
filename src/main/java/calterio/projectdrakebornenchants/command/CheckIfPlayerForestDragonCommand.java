/*
 * Registers a "check-if-player-forest-dragon" command, gated by the m_6761_(2) requirement, that
 * runs CheckForestDragonProcedure on the entity behind the command source. The command reports 0
 * to the dispatcher whatever the procedure does.
 */
package calterio.projectdrakebornenchants.command;

import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import calterio.projectdrakebornenchants.procedures.CheckForestDragonProcedure;

@Mod.EventBusSubscriber
public class CheckIfPlayerForestDragonCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.m_82127_("check-if-player-forest-dragon").requires(s -> s.m_6761_(2)).executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					// A source without an entity gets a Forge fake player for the source level
					// instead. This way m_6350_ and the procedure never receive null.
					if (entity == null) {
						entity = FakePlayerFactory.getMinecraft(world);
					}
					;
					Direction direction = entity.m_6350_();
					CheckForestDragonProcedure.execute(entity);
					return 0;
				}));
	}
}
