// Example of the host's part on the stand-in of Minecraft 1.18.2 and Forge 40, not the real game:
// loads the mod, starts a server with one level and runs each line of standard input as a console command.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleServer {
	public static void main(String[] args) throws Exception {
		ModLoader.load();
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = new ServerLevel(server);
		ForgeRegistries.ENCHANTMENTS.getEntries().forEach(entry -> System.out.println("enchantment " + entry.getKey() + ", max level " + entry.getValue().m_6586_()));
		ForgeRegistries.MOB_EFFECTS.getEntries().forEach(entry -> System.out.println("effect " + entry.getKey()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			int result = server.m_129892_().m_82117_(server.createCommandSourceStack(), line);
			System.out.println("/" + line + " -> " + result + "; fake player data " + FakePlayerFactory.getMinecraft(level).getPersistentData());
		}
	}
}
