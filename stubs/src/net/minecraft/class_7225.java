// Stand-in for Minecraft's RegistryWrapper (class_7225).
package net.minecraft;

public interface class_7225 {
    /** The host passes none: its NBT keeps ids and components as they are. */
    interface class_7874 {}
}
