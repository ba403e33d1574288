// Stand-in for Forge 40's OnlyIn, not the real Forge: a marker; the stand-in runs client and server in one.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
