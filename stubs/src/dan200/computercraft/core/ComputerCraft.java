// Stand-in for ComputerCraft's own content, the host's own.
package dan200.computercraft.core;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** CC's floppy and treasure disks (both dyeable), its computercraft:disks tag and its creative tab. */
public final class ComputerCraft {
    public static final class_1792 DISK = item("disk");
    public static final class_1792 TREASURE_DISK = item("treasure_disk");
    public static final class_6862<class_1792> DISKS = class_6862.method_40092(class_7924.field_41197, id("disks"));
    public static final class_1761 TAB = class_2378.method_10230(class_7923.ITEM_GROUP, id("tab"),
            new class_1761(class_5321.method_29179(class_7924.field_44688, id("tab")), DISK, TREASURE_DISK));

    static { class_7923.field_41178.bindTag(DISKS, DISK, TREASURE_DISK); }

    /** Loading this class registers the content. */
    public static void boot() {}

    private static class_2960 id(String path) { return class_2960.method_60655("computercraft", path); }

    private static class_1792 item(String path) {
        return class_2378.method_10230(class_7923.field_41178, id(path), new class_1792(new class_1792.class_1793()));
    }
}
