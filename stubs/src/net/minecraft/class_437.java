// Stand-in for Minecraft's Screen (class_437).
package net.minecraft;

public class class_437 {
    private final class_437 parent;

    /** A screen, with the one to go back to. */
    public class_437(class_437 parent) { this.parent = parent; }

    /** Closing answers the screen to go back to. */
    public class_437 close() { return parent; }
}
