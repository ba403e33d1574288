// Stand-in for Forge 40's IEventBus, not the real Forge.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	/** A Class: its static @SubscribeEvent methods; any other object: its instance ones. */
	void register(Object target);

	void unregister(Object target);

	/** Calls every listener whose parameter takes the event. */
	void post(Event event);

	<T extends Event> void addListener(Class<T> type, Consumer<T> listener);
}
