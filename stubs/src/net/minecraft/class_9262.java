// Stand-in for Minecraft's RawFilteredPair (class_9262), only its raw value, not the game's code.
package net.minecraft;

public record class_9262<T>(T comp_2369) {}
