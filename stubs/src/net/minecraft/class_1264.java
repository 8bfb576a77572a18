// Stand-in for Minecraft's ItemScatterer (class_1264).
package net.minecraft;

public final class class_1264 {
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        world.drop(stack, x, y, z);
    }
}
