// Stand-in for Minecraft's ComponentType (class_9331); T is the type of its value.
package net.minecraft;

public final class class_9331<T> {
}
