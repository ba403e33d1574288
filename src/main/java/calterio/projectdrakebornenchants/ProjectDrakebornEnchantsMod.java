/*
 * Sets up the mod when the loader constructs it. A networking channel for custom packets is
 * created statically. The constructor then attaches the enchantment and mob-effect registries to
 * the mod event bus and registers the common configuration spec. Packet types are added through
 * addNetworkMessage, which hands out ids from a shared counter, so messages must be registered in
 * the same order on client and server for their ids to line up.
 */
package calterio.projectdrakebornenchants;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import calterio.projectdrakebornenchants.configuration.PdeCommonConfiguration;
import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModEnchantments;
import calterio.projectdrakebornenchants.init.ProjectDrakebornEnchantsModMobEffects;

@Mod("project_drakeborn_enchants")
public class ProjectDrakebornEnchantsMod {
	public static final Logger LOGGER = LogManager.getLogger(ProjectDrakebornEnchantsMod.class);
	public static final String MODID = "project_drakeborn_enchants";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both acceptance predicates compare the remote version string to "1", so either side rejects
	 * a peer that reports any other protocol version.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// The counter is read before it is incremented, so the first registered type gets id 0,
		// the next gets 1, and so on.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public ProjectDrakebornEnchantsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ProjectDrakebornEnchantsModEnchantments.REGISTRY.register(bus);
		ProjectDrakebornEnchantsModMobEffects.REGISTRY.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, PdeCommonConfiguration.SPEC);
	}
}
