// Stand-in for Minecraft's PlayerInventory (class_1661).
package net.minecraft;

public final class class_1661 {
    public final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);

    /** Puts the stack in the first empty slot; false when every slot is taken. */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < main.size(); i++)
            if (main.get(i).method_7960()) {
                main.set(i, stack);
                return true;
            }
        return false;
    }
}
