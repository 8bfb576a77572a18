// Stand-in for Minecraft's DataComponentTypes (class_9334).
package net.minecraft;

public final class class_9334 {
    /**
     * Bare and unregistered here, unlike Minecraft's types.
     */
    public static final class_9331<class_9302> field_49606 = new class_9331<>();
    public static final class_9331<class_9301> field_49653 = new class_9331<>();
    public static final class_9331<class_9282> DYED_COLOR = new class_9331<>();
}
