/*
 * Common mod setup: loads the config, registers the blocks, block entities and items, exposes each
 * book scanner block entity to ComputerCraft as its peripheral, and calls the scanner's event
 * flush at the end of every server tick.
 */
package dev.eml.archiving;

import dan200.computercraft.api.peripheral.PeripheralLookup;

import dev.eml.archiving.config.ArchivingConfig;
import dev.eml.archiving.peripheral.BookScannerPeripheral;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCArchiving implements ModInitializer {
    public static final String MOD_ID = "ccarchiving";
    public static final Logger LOG = LoggerFactory.getLogger("CC: Archiving");

    /**
     * Builds ids in this mod's namespace; for example, id("disk_rack") names
     * ccarchiving:disk_rack.
     */
    public static class_2960 id(String path) { return class_2960.method_60655(MOD_ID, path); }

    @Override
    public void onInitialize() {
        ArchivingConfig.init();
        Registration.init();
        PeripheralLookup.get().registerForBlockEntity((be, side) -> be.peripheral(), Registration.BOOK_SCANNER_BE);
        ServerTickEvents.END_SERVER_TICK.register(server -> BookScannerPeripheral.flushEvents());
        LOG.info("CC: Archiving loaded");
    }
}
