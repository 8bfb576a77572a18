// Stand-in for Minecraft's BlockMirror (class_2415).
package net.minecraft;

public enum class_2415 {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** LEFT_RIGHT swaps north and south, FRONT_BACK east and west: a half turn of those facings. */
    public class_2470 method_10345(class_2350 direction) {
        return this == LEFT_RIGHT && direction.dz != 0 || this == FRONT_BACK && direction.dx != 0
                ? class_2470.CLOCKWISE_180 : class_2470.NONE;
    }
}
