/*
 * Tests three rules: how DiskRackBlock.hitSlot maps a hit point to one of eight slots, which
 * clicks must pass without a change, and how DiskRackBlockEntity fills its colours from saved
 * disks or from a sync tag.
 */
package dev.eml.archiving.block;

import static dev.eml.archiving.Fixture.POS;
import static org.junit.jupiter.api.Assertions.*;

import dan200.computercraft.core.ComputerCraft;

import dev.eml.archiving.Fixture;

import java.util.OptionalInt;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_3965;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

/** Which slot a click reaches, what passes, and the colours a rack block entity reads. */
class RackRulesTest {
    static OptionalInt slot(class_2350 face, class_2350 facing, double x, double y, double z) {
        // x and z are block-relative world coordinates, and y is added to 64, the height of POS.
        return DiskRackBlock.hitSlot(new class_3965(new class_243(x, 64 + y, z), face, POS), facing);
    }

    @Test
    void hitSlotCountsColumnsFromTheFrontsLeft() {
        // Front's-left column, in quarters, then top row (y of 0.5 or more) for slots 0-3, bottom
        // row for 4-7. x 0.99, y 0.5 gives slot 0. x 0 lies on the far edge, which still counts as
        // column 3, so with y 0.49 it gives slot 7.
        assertEquals(OptionalInt.of(0), slot(class_2350.field_11043, class_2350.field_11043, 0.99, 0.5, 0));
        assertEquals(OptionalInt.of(7), slot(class_2350.field_11043, class_2350.field_11043, 0, 0.49, 0));
        assertEquals(OptionalInt.of(1), slot(class_2350.field_11035, class_2350.field_11035, 0.3, 0.9, 1));
        assertEquals(OptionalInt.of(4), slot(class_2350.field_11034, class_2350.field_11034, 1, 0.1, 0.9));
        assertEquals(OptionalInt.of(3), slot(class_2350.field_11039, class_2350.field_11039, 0, 0.9, 0.8));
        // A hit on a face other than the one the rack faces matches no slot.
        assertEquals(OptionalInt.empty(), slot(class_2350.field_11034, class_2350.field_11043, 1, 0.5, 0.5));
    }

    @Test
    void clicksThatFitNoEmptySlotPass() {
        Fixture f = new Fixture("disk_rack");
        // A stick doesn't go into a slot, so the empty-hand click after it finds nothing to take.
        f.use(f.player, new class_1799(class_1802.STICK, 1), 0.9, 0.75);
        assertEquals(class_1269.field_21466, f.use(f.player, class_1799.field_8037, 0.9, 0.75));
        class_1799 disks = new class_1799(ComputerCraft.DISK, 2);
        f.player.method_6122(class_1268.field_5808, disks);
        // Disks clicked on a side face go nowhere, and the comparator stays at 0.
        assertEquals(class_1269.field_5811,
                f.world.use(f.player, new class_3965(new class_243(1, 64.5, 0.5), class_2350.field_11034, POS)));
        assertEquals(0, f.comparator());
        f.use(f.player, disks, 0.9, 0.75);
        // The second click on the now-full slot takes that disk out instead of inserting. The held
        // stack stays at 1, the comparator drops back to 0, and exactly one pickup sound is
        // logged.
        f.use(f.player, disks, 0.9, 0.75);
        assertEquals(1, disks.getCount());
        assertEquals(0, f.comparator());
        assertEquals(ComputerCraft.DISK, f.player.method_31548().main.get(0).method_7909());
        assertEquals(1, f.world.log.stream().filter(line -> line.contains("pickup")).count());
    }

    @Test
    void coloursComeFromSavedDisksOrFromTheSyncTag() {
        DiskRackBlockEntity saved = new DiskRackBlockEntity(POS, null);
        saved.put(2, new class_1799(ComputerCraft.DISK, 1).set(class_9334.DYED_COLOR, new class_9282(0x123456)));
        class_2487 tag = new class_2487();
        saved.method_11007(tag, null);
        DiskRackBlockEntity loaded = new DiskRackBlockEntity(POS, null);
        loaded.method_11014(tag, null);
        // After a save and load, empty slots read -1 and the dyed slot reads its colour with no
        // alpha added.
        assertArrayEquals(new int[] { -1, -1, 0x123456, -1, -1, -1, -1, -1 }, loaded.colours());
        class_2487 sync = new class_2487();
        sync.method_10539("Colours", new int[] { 5 });
        // A tag holding only "Colours" replaces the colours: missing entries become -1. It leaves
        // the disks alone, so slot 2 still holds its disk.
        loaded.method_11014(sync, null);
        assertArrayEquals(new int[] { 5, -1, -1, -1, -1, -1, -1, -1 }, loaded.colours());
        assertEquals(ComputerCraft.DISK, loaded.disk(2).method_7909());
    }
}
