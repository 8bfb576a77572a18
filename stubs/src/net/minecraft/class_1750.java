// Stand-in for Minecraft's ItemPlacementContext (class_1750).
package net.minecraft;

/** Carries the placing player's horizontal facing, under the game's getter name. */
public record class_1750(class_2350 method_8042) {}
