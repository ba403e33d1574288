// Stand-in for Forge 40's Dist, not the real Forge.
package net.minecraftforge.api.distmarker;

/**
 * Lacks Forge's DEDICATED_SERVER.
 */
public enum Dist {
	CLIENT
}
