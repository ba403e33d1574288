// Stand-in for Forge 40's RegistryEvent, not the real Forge: posted once on each mod bus to fill the registries.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class RegistryEvent extends Event {
}
