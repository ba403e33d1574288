/*
 * Runs the mod's commands through the server dispatcher and checks what they write into persistent
 * data. Console-run dragon commands set their flag on the level's fake player, while /hasusedspin
 * starts a countdown on the player who runs it. Sources below permission level two are refused,
 * and both the refusal and an unknown command name show up only on standard output.
 */
package calterio.projectdrakebornenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

class CommandsTest extends GameTest {
	@ParameterizedTest
	@CsvSource({"check-if-player-cave-dragon, isPlayerCaveDragon", "check-if-player-forest-dragon, isPlayerForestDragon",
			"check-if-player-sea-dragon, isPlayerSeaDragon", "projectdrakebornisdragon, pdeIsPlayerFlyingDragon"})
	void consoleCommandSetsItsFlagOnTheFakePlayer(String command, String flag) {
		// The source is the server console, so the flag is expected on the fake player for this
		// level, not on any spawned player.
		server.m_129892_().m_82117_(server.createCommandSourceStack(), command);
		assertTrue(FakePlayerFactory.getMinecraft(level).getPersistentData().m_128471_(flag));
	}

	@Test
	void hasUsedSpinStartsTheSpinCountdownOfThePlayerThatRunsIt() {
		ServerPlayer player = player();
		player.permissionLevel = 2;
		server.m_129892_().m_82117_(player.m_20203_(), "/hasusedspin");
		// The command sets the countdown to 15, and one server tick brings it to 14, so it falls
		// by one per tick.
		assertEquals(15, player.getPersistentData().m_128459_("pdeSpinAttack"));
		server.tick();
		assertEquals(14, player.getPersistentData().m_128459_("pdeSpinAttack"));
	}

	@Test
	void commandsRefuseSourcesBelowPermissionTwoAndReportUnknownNames() {
		ServerPlayer player = player();
		player.permissionLevel = 1;
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Refusals are only printed, so stdout is captured; the finally block restores it even if
		// dispatch throws.
		System.setOut(new PrintStream(printed, true));
		try {
			server.m_129892_().m_82117_(player.m_20203_(), "projectdrakebornisdragon");
			server.m_129892_().m_82117_(server.createCommandSourceStack(), "not-a-command");
		} finally {
			System.setOut(console);
		}
		assertFalse(player.getPersistentData().m_128471_("pdeIsPlayerFlyingDragon"));
		assertTrue(printed.toString().contains("projectdrakebornisdragon") && printed.toString().contains("not-a-command"), printed.toString());
	}
}
