// Stand-in for Minecraft 1.18.2's FriendlyByteBuf, not the real game: a type only.
package net.minecraft.network;

/**
 * Empty here; the game's FriendlyByteBuf extends Netty's ByteBuf and wraps another buffer.
 */
public class FriendlyByteBuf {
}
