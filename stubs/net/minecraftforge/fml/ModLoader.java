// Stand-in for Forge 40's mod loader, not the real Forge: loads the mods found on the class path.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {
	static final List<ModConfig> CONFIGS = new ArrayList<>();
	private static boolean loaded;

	/**
	 * Once per run, in Forge's order: construct each @Mod class in its context, post the registry
	 * event on its mod bus, load the registered configs, then register every
	 * {@code @Mod.EventBusSubscriber} class on MinecraftForge.EVENT_BUS.
	 */
	public static synchronized void load() throws Exception {
		if (loaded)
			return;
		loaded = true;
		List<Class<?>> classes = scan();
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null) {
				FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(mod.value());
				ModLoadingContext.current = context;
				type.getConstructor().newInstance();
				context.getModEventBus().post(new RegistryEvent());
			}
		}
		ModLoadingContext.current = null;
		loadConfigs();
		for (Class<?> type : classes) {
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				MinecraftForge.EVENT_BUS.register(type);
		}
	}

	/** Reads each registered config from config/ under the working directory, as at load and when a file changes. */
	public static void loadConfigs() {
		for (ModConfig config : CONFIGS)
			config.getSpec().setConfig(new TomlParser().parse(Path.of("config", config.getFileName()), FileNotFoundAction.READ_NOTHING));
	}

	/** Every compiled class beside a META-INF/mods.toml. */
	private static List<Class<?>> scan() throws Exception {
		List<Class<?>> classes = new ArrayList<>();
		ClassLoader loader = ModLoader.class.getClassLoader();
		for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			// A mod inside a jar fails here because Path.of needs a file URL, while Forge loads
			// jar mods.
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '.');
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
				}
			}
		}
		return classes;
	}
}
