// Stand-in for Minecraft's BlockEntity (class_2586).
package net.minecraft;

public class class_2586 {
    final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        field_11867 = pos;
        cachedState = state;
    }

    public class_2591<?> getType() { return type; }

    public class_2680 method_11010() { return cachedState; }

    /** As the game's does, tells the comparators beside it. */
    public void method_5431() {
        // Unlike the game's, this neither marks the chunk for saving nor skips air states.
        if (field_11863 != null) field_11863.method_8455(field_11867, cachedState.method_26204());
    }

    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {}

    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {}

    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }

    public class_2596<class_2602> method_38235() { return null; }
}
