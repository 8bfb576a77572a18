// Stand-in for Minecraft's BlockColorProvider (class_322).
package net.minecraft;

@FunctionalInterface
public interface class_322 {
    /** ARGB tint of tintIndex; view and pos are null where there is no world. */
    int method_1697(class_2680 state, class_1937 view, class_2338 pos, int tintIndex);
}
