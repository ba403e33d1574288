// Stand-in for Minecraft 1.18.2's Mth, not the real game.
package net.minecraft.util;

import java.util.Random;

public class Mth {
	/** A whole number from min to max, both included; min when min is not below max. */
	public static int m_14072_(Random random, int min, int max) {
		return min >= max ? min : min + random.nextInt(max - min + 1);
	}
}
