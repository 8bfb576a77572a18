// Stand-in for Minecraft's Items (class_1802), only those the host uses.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8360 = register("written_book");
    public static final class_1792 field_8674 = register("writable_book");
    public static final class_1792 STICK = register("stick");

    /** Loading this class registers the items. */
    public static void boot() {}

    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path),
                new class_1792(new class_1792.class_1793()));
    }
}
