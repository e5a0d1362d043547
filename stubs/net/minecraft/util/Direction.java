// Stand-in for Minecraft's net.minecraft.util.Direction: the side a capability is asked for.
package net.minecraft.util;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
