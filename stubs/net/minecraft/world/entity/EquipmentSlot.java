// Stand-in for Minecraft 1.18.2's EquipmentSlot, not the real game.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
