// Stand-in for Minecraft's DyedColorComponent (class_9282).
package net.minecraft;

public record class_9282(int rgb) {
    /** The stack's dye colour with the alpha byte set, else defaultColor. */
    public static int method_57470(class_1799 stack, int defaultColor) {
        class_9282 dyed = stack.method_57824(class_9334.DYED_COLOR);
        return dyed != null ? 0xFF000000 | dyed.rgb : defaultColor;
    }
}
