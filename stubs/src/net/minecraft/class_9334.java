// Stand-in for Minecraft's DataComponentTypes (class_9334), each constant a component type.
package net.minecraft;

public enum class_9334 { field_49606, field_49653, DYED_COLOR }
