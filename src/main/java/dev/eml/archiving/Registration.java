/*
 * Registers the two blocks, their block entity types and their block items under the mod's
 * namespace, in static field order. It also holds keys for ComputerCraft's disks item tag and
 * creative tab, and init adds both items to that tab. The fields are initialised the first time
 * the class is touched, so calling init or reading any field runs every registration. Each block
 * entity type is built for exactly one block, so a scanner entity is only valid on the scanner
 * block and a rack entity only on the rack.
 */
package dev.eml.archiving;

import dev.eml.archiving.block.BookScannerBlock;
import dev.eml.archiving.block.BookScannerBlockEntity;
import dev.eml.archiving.block.DiskRackBlock;
import dev.eml.archiving.block.DiskRackBlockEntity;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class Registration {
    private Registration() {}

    /**
     * The block fields come first because the block entity types and items below take these
     * instances as arguments.
     */
    public static final BookScannerBlock BOOK_SCANNER = class_2378.method_10230(
            class_7923.field_41175, CCArchiving.id("book_scanner"),
            new BookScannerBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005)
                    .method_9629(2.0f, 6.0f).method_9626(class_2498.field_11533)));

    public static final DiskRackBlock DISK_RACK = class_2378.method_10230(
            class_7923.field_41175, CCArchiving.id("disk_rack"),
            new DiskRackBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_15996)
                    .method_51368(class_2766.field_12651).method_9632(1.5f).method_9626(class_2498.field_41085)
                    .method_50013()));

    /**
     * The builder is given a null data-fixer type, so no data fixing is attached to this block
     * entity type.
     */
    public static final class_2591<BookScannerBlockEntity> BOOK_SCANNER_BE = class_2378.method_10230(
            class_7923.field_41181, CCArchiving.id("book_scanner"),
            class_2591.class_2592.method_20528(BookScannerBlockEntity::new, BOOK_SCANNER).method_11034(null));

    public static final class_2591<DiskRackBlockEntity> DISK_RACK_BE = class_2378.method_10230(
            class_7923.field_41181, CCArchiving.id("disk_rack"),
            class_2591.class_2592.method_20528(DiskRackBlockEntity::new, DISK_RACK).method_11034(null));

    public static final class_1747 BOOK_SCANNER_ITEM = class_2378.method_10230(
            class_7923.field_41178, CCArchiving.id("book_scanner"),
            new class_1747(BOOK_SCANNER, new class_1792.class_1793()));

    public static final class_1747 DISK_RACK_ITEM = class_2378.method_10230(
            class_7923.field_41178, CCArchiving.id("disk_rack"),
            new class_1747(DISK_RACK, new class_1792.class_1793()));

    /** ComputerCraft's disks item tag; the rack accepts any item in it. */
    public static final class_6862<class_1792> DISKS = class_6862.method_40092(class_7924.field_41197,
            class_2960.method_60655("computercraft", "disks"));

    /**
     * This is only a key to ComputerCraft's tab: this mod adds entries to it but never creates it.
     */
    public static final class_5321<class_1761> CC_TAB =
            class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("computercraft", "tab"));

    /**
     * Call this once, from the mod initializer; each call registers another listener, which would
     * list both items again.
     */
    static void init() {
        // Add our blocks straight into CC: Tweaked's own creative tab.
        ItemGroupEvents.modifyEntriesEvent(CC_TAB).register(entries -> {
            entries.method_45421(BOOK_SCANNER_ITEM);
            entries.method_45421(DISK_RACK_ITEM);
        });
    }
}
