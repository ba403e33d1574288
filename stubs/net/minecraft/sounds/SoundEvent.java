// Stand-in for Minecraft 1.18.2's SoundEvent, not the real game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
