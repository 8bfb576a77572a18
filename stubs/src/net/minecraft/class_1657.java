// Stand-in for Minecraft's PlayerEntity (class_1657).
package net.minecraft;

public class class_1657 {
    private final class_1937 world;
    private final class_243 pos;
    public final class_2350 facing;
    private final boolean creative;
    private final class_1661 inventory = new class_1661();
    private class_1799 mainHand = class_1799.field_8037;

    /** A player at pos in world, looking towards a horizontal facing. */
    public class_1657(class_1937 world, class_243 pos, class_2350 facing, boolean creative) {
        this.world = world;
        this.pos = pos;
        this.facing = facing;
        this.creative = creative;
    }

    public class_1799 method_6047() { return mainHand; }

    /** Only the main hand is kept. */
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack;
    }

    public class_1661 method_31548() { return inventory; }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        world.drop(stack, pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public boolean method_56992() { return creative; }
}
