package dev.eml.archiving.block;

import dev.eml.archiving.Registration;

import java.util.Arrays;

import net.fabricmc.fabric.api.blockview.v2.RenderDataBlockEntity;
import net.minecraft.class_1262;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9282;

/**
 * Holds up to 8 floppies. Contents are saved with the block entity; clients only receive
 * the per-slot colours, which are handed out as render data.
 */
public class DiskRackBlockEntity extends class_2586 implements RenderDataBlockEntity {
    public static final int SLOTS = 8;

    /** Colour of an undyed floppy. */
    public static final int DEFAULT_DISK = 0xF0F0F0;
    /** Colour of an undyed treasure disk. */
    public static final int DEFAULT_TREASURE = 0x3366CC;

    /**
     * Matched by registry id, so a dyed treasure disk still reports its dye colour and only the
     * undyed default differs.
     */
    private static final class_2960 TREASURE =
            class_2960.method_60655("computercraft", "treasure_disk");

    /**
     * Always exactly SLOTS entries; empty slots hold the empty stack, never null.
     */
    private final class_2371<class_1799> disks = class_2371.method_10213(SLOTS, class_1799.field_8037);
    /**
     * Replaced as a whole by readNbt rather than filled in place.
     */
    private int[] colours = emptyColours(); // -1 = none; handed out as render data

    public DiskRackBlockEntity(class_2338 pos, class_2680 state) {
        super(Registration.DISK_RACK_BE, pos, state);
    }

    private static int[] emptyColours() {
        int[] c = new int[SLOTS];
        Arrays.fill(c, -1);
        return c;
    }

    /** Effective colour of a floppy: its dye colour (clamped 24-bit), else the default
     *  for its kind. */
    public static int colourOf(class_1799 disk) {
        // The final mask keeps the low 24 bits, so a value like 0xFF3366CC becomes 0x3366CC and a
        // real colour never collides with the -1 empty marker.
        boolean treasure = class_7923.field_41178.method_10221(disk.method_7909()).equals(TREASURE);
        return class_9282.method_57470(disk,
                treasure ? DEFAULT_TREASURE : DEFAULT_DISK) & 0xFFFFFF;
    }

    /**
     * slot must be 0 to SLOTS-1; anything else throws from the list.
     */
    public class_1799 disk(int slot) { return disks.get(slot); }

    /**
     * Ranges from 0 to SLOTS.
     */
    public int count() {
        int n = 0;
        for (class_1799 s : disks)
            if (!s.method_7960()) n++;
        return n;
    }

    public void put(int slot, class_1799 disk) {
        disks.set(slot, disk);
        changed();
    }

    /**
     * Returns the stack that was in the slot and leaves the empty stack in its place.
     */
    public class_1799 take(int slot) {
        class_1799 out = disks.get(slot);
        disks.set(slot, class_1799.field_8037);
        changed();
        return out;
    }

    /** Removes every disk and returns them, for dropping. */
    public class_2371<class_1799> clearForDrop() {
        // The disks are copied into a new list before the slots are emptied, so the returned
        // stacks outlive the clear.
        class_2371<class_1799> out = class_2371.method_10213(SLOTS, class_1799.field_8037);
        for (int i = 0; i < SLOTS; i++) out.set(i, disks.get(i));
        disks.replaceAll(s -> class_1799.field_8037);
        // Only marks the entity changed; the slot flags in the block state and the client colours
        // are left as they were.
        method_5431();
        return out;
    }

    private void changed() {
        method_5431();
        // The changed mark is set first so the save happens even when this runs with no world or
        // on the client.
        if (field_11863 == null || field_11863.field_9236) return;
        // Mirror slot occupancy into the block state and push the block-entity data to clients.
        class_2680 state = method_11010();
        class_2680 next = state;
        for (int i = 0; i < SLOTS; i++)
            next = next.method_11657(DiskRackBlock.SLOT[i], !disks.get(i).method_7960());
        // The block state is replaced only when some slot flag differs, but the update below is
        // sent every time so clients get new colours even when occupancy is unchanged.
        if (next != state) field_11863.method_8652(field_11867, next, 3);
        field_11863.method_8413(field_11867, next, next, 3);
    }

    /** The live colour ints, as render data. */
    @Override
    public Object getRenderData() {
        return colours;
    }

    /** The live colours. -1 = empty slot. */
    public int[] colours() {
        return colours;
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // The client sync tag carries only "Colours", so this branch is skipped there and the
        // client's disk list stays as it was.
        if (tag.method_10545("Items")) {
            disks.replaceAll(s -> class_1799.field_8037);
            class_1262.method_5429(tag, disks, registries);
        }
        // Prefer the compact colours tag sent by the sync packet; otherwise derive the
        // colours from the stored disks. Empty slots -> -1. Assigned in one step.
        int[] c = emptyColours();
        // A saved world tag has "Items" but no "Colours", so on load the colours are rebuilt from
        // the disks that were just read. Extra entries beyond SLOTS are dropped; missing trailing
        // entries stay -1.
        if (tag.method_10545("Colours")) {
            int[] in = tag.method_10561("Colours");
            System.arraycopy(in, 0, c, 0, Math.min(in.length, SLOTS));
        } else {
            for (int i = 0; i < SLOTS; i++)
                if (!disks.get(i).method_7960()) c[i] = colourOf(disks.get(i));
        }
        // Swapping in a finished array means anyone holding the old array never sees a partly
        // filled one.
        colours = c;
        // Re-render on the client when new data arrives.
        if (field_11863 != null && field_11863.field_9236)
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 8);
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        // Only the disks are saved; colours are always derived again on load.
        class_1262.method_5427(tag, disks, true, registries);
    }

    /** Sync data for clients: only the per-slot colours. */
    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        // Sync compact per-slot colours rather than the full disk data. -1 = empty slot.
        int[] c = new int[SLOTS];
        for (int i = 0; i < SLOTS; i++)
            c[i] = disks.get(i).method_7960() ? -1 : colourOf(disks.get(i));
        tag.method_10539("Colours", c);
        return tag;
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
