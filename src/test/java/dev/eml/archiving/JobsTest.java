/*
 * Runs each of the mod's jobs once through Fixture: registration and the startup log, placement
 * and turning, a book going in and out, a computer reading it, events delivered on tick, disk
 * slots, client tints, the config file and screen, and the creative tab. Each Fixture makes its
 * own worlds and player, but the started game, its registries and the config file are shared by
 * every test. For that reason j8 and j9 put the file and the loaded config back in finally blocks.
 */
package dev.eml.archiving;

import static dev.eml.archiving.Fixture.POS;
import static dev.eml.archiving.Fixture.book;
import static dev.eml.archiving.Fixture.text;
import static org.junit.jupiter.api.Assertions.*;

import dan200.computercraft.core.Computer;
import dan200.computercraft.core.ComputerCraft;

import dev.eml.archiving.block.BookScannerBlock;
import dev.eml.archiving.block.DiskRackBlock;
import dev.eml.archiving.config.ArchivingConfig;

import host.Game;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.ConfigScreen;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_437;
import net.minecraft.class_5251;
import net.minecraft.class_7923;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

/** One test a job, through the mod as the stand-in game loads it. */
class JobsTest {
    /**
     * The mod's config file; j8 and j9 edit it and must leave it as they found it.
     */
    static final Path CONFIG = FabricLoader.getConfigDir().resolve("ccarchiving.json5");

    @Test
    void j1LoadRegistersBlocksAndLogs() {
        // LOG holds only what reached System.err while Game.start ran, so the load message has to
        // be written there.
        assertTrue(Fixture.LOG.contains("CC: Archiving loaded"));
        // Each id must be present in all three registries, the ones Example prints as blocks,
        // block entity types and items.
        for (String path : List.of("book_scanner", "disk_rack")) {
            class_2960 id = class_2960.method_60655("ccarchiving", path);
            assertNotNull(class_7923.field_41175.get(id));
            assertNotNull(class_7923.field_41181.get(id));
            assertNotNull(class_7923.field_41178.get(id));
        }
        // The config folder was a new, empty temporary folder before Game.start, so the file was
        // written while the mod loaded.
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    void j2PlacedBlocksFaceThePlayerAndTurn() {
        // The player looks south, so the placed block faces north, back toward them. A clockwise
        // turn moves it to the next direction, and a left-right mirror flips it to south. A
        // front-back mirror must give back the very same state object.
        for (String block : List.of("book_scanner", "disk_rack")) {
            class_2680 state = new Fixture(block).state();
            assertEquals(class_2350.field_11043, state.method_11654(class_2383.field_11177));
            assertEquals(class_2350.field_11034, state.method_26186(class_2470.CLOCKWISE_90).method_11654(class_2383.field_11177));
            assertEquals(class_2350.field_11035, state.mirror(class_2415.LEFT_RIGHT).method_11654(class_2383.field_11177));
            assertSame(state, state.mirror(class_2415.FRONT_BACK));
        }
    }

    @Test
    void j3BookGoesInAndComesOut() {
        Fixture f = new Fixture("book_scanner");
        // The held stack starts above one, so the count of 1 below shows that a click inserts
        // exactly one book.
        class_1799 books = book(text("page")).method_46651(2);
        f.use(books);
        assertEquals(1, books.getCount());
        assertTrue(f.state().method_11654(BookScannerBlock.HAS_BOOK));
        // A held book gives full comparator strength, 15; the empty scanner gives 0.
        assertEquals(15, f.comparator());
        assertTrue(f.world.log.contains("sound item.book.put at " + POS));
        // The removal runs after reload(POS), so the book must still be there once that call is
        // done.
        f.world.reload(POS);
        f.use(class_1799.field_8037);
        // The click is made with an empty hand, so the book comes back into the main hand.
        assertEquals("1 minecraft:written_book", f.player.method_6047().toString());
        assertFalse(f.state().method_11654(BookScannerBlock.HAS_BOOK));
        assertEquals(0, f.comparator());
    }

    @Test
    void j4ComputerReadsTheBook() throws Exception {
        Fixture f = new Fixture("book_scanner");
        class_2583 bold = new class_2583(null, true, null, null, null, null);
        // "red" is a child of the bold piece, so it stays bold. 0xFF0000 snaps to §4 (0xAA0000, 85
        // away in red alone) rather than §c (0xFF5555, 85 away in both green and blue). In
        // section-sign codes a colour code ends earlier formatting, which is why §l is written
        // again after §4.
        class_2561 first = new class_2561("Bold ", bold).append(
                new class_2561("red", new class_2583(new class_5251(0xFF0000), null, null, null, null, null)));
        f.use(book(first, text("two")));
        Computer computer = f.computer();
        assertEquals("book_scanner", f.peripheral().getType());
        // Computer.call wraps a plain return value in a one-element array.
        assertArrayEquals(new Object[] { true }, computer.call("hasBook"));
        // book() sets generation 1, and the page count comes from the two pages given.
        assertEquals(Map.of("title", "Title", "author", "Author", "signed", true, "generation", 1, "pages", 2),
                computer.call("getInfo")[0]);
        Map<?, ?> read = (Map<?, ?>) computer.call("getBook")[0];
        assertEquals(List.of("§lBold §4§lred", "two"), read.get("pages"));
        assertEquals(2, read.get("pageCount"));
        assertEquals(false, read.get("truncated"));
        // Computer.call turns 2.0 into the int 2, so page 2 is read with a count of 1. With true
        // as the third argument, the page comes back as a ByteBuffer of its UTF-8 bytes, followed
        // by the page count and a truncated flag.
        assertArrayEquals(new Object[] { List.of(ByteBuffer.wrap("two".getBytes(StandardCharsets.UTF_8))), 2, false },
                computer.call("getPages", 2.0, 1, true));
    }

    @Test
    void j5EventsReachComputersAtTheEndOfTheTick() {
        Fixture f = new Fixture("book_scanner");
        Computer computer = f.computer();
        f.use(book());
        // Nothing is queued during the click itself; the events are held back until world.tick
        // runs.
        assertTrue(computer.events.isEmpty());
        f.world.tick();
        f.use(class_1799.field_8037);
        f.world.tick();
        // Each event carries the attachment name that Fixture.computer gave, "left".
        assertEquals(List.of(List.of("book_inserted", "left"), List.of("book_removed", "left")), computer.events);
    }

    @Test
    void j6DisksGoIntoTheClickedSlot() {
        Fixture f = new Fixture("disk_rack");
        class_1799 disks = new class_1799(ComputerCraft.DISK, 2);
        // On the north face, columns count from x = 1 in quarters. y 0.5 and above is the top row
        // (slots 0-3) and below it is the bottom row (4-7). So x 0.9, y 0.75 is slot 0, and x 0.6,
        // y 0.25 is column 1 of the bottom row, slot 5.
        f.use(f.player, disks, 0.9, 0.75);
        f.use(f.player, disks, 0.6, 0.25);
        assertTrue(f.state().method_11654(DiskRackBlock.SLOT[0]) && f.state().method_11654(DiskRackBlock.SLOT[5]));
        // The comparator output tracks the disk count here: 2, then 1 after one disk is taken.
        assertEquals(2, f.comparator());
        f.world.reload(POS);
        f.use(f.player, class_1799.field_8037, 0.9, 0.75);
        assertEquals(1, f.comparator());
        // The taken disk goes into the first inventory slot.
        assertEquals(ComputerCraft.DISK, f.player.method_31548().main.get(0).method_7909());
        f.world.breakBlock(POS);
        assertEquals(ComputerCraft.DISK, f.world.drops.get(0).stack().method_7909());
        // Exactly one drop is recorded, the disk still in slot 5.
        assertEquals(1, f.world.drops.size());
    }

    @Test
    void j7ClientTintsEachSlotWithItsDisk() {
        Fixture f = new Fixture("disk_rack");
        // The tints are read from the client world, so they depend on the world.join(client) that
        // Fixture made.
        f.use(f.player, new class_1799(ComputerCraft.DISK, 1).set(class_9334.DYED_COLOR, new class_9282(0x123456)), 0.9, 0.75);
        f.use(f.player, new class_1799(ComputerCraft.TREASURE_DISK, 1), 0.1, 0.25);
        class_2680 state = f.client.getBlockState(POS);
        class_322 tint = ColorProviderRegistry.BLOCK.get(state.method_26204());
        // The dyed disk is in slot 0 and shows with 0xFF alpha added. The treasure disk, clicked
        // at x 0.1 and y 0.25, lands in bottom column 3, slot 7. Empty slots read 0xFFF0F0F0, and
        // index 8, past the eight slots, reads -1.
        int[] expected = { 0xFF123456, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFF3366CC, -1 };
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], tint.method_1697(state, f.client, POS, i));
        // With no world and no position the tint is -1, even for slot 0.
        assertEquals(-1, tint.method_1697(state, null, null, 0));
    }

    @Test
    void j8ConfigFileIsCommentedAndClampedOnLoad() throws Exception {
        String text = Files.readString(CONFIG);
        assertTrue(text.contains("// Most pages a Book Scanner returns in one call"));
        assertTrue(text.contains("\"maxPages\": 50"));
        ConfigHolder<ArchivingConfig> holder = AutoConfig.getConfigHolder(ArchivingConfig.class);
        try {
            // The second replace is meant to hit maxPageLength's default of 4096. Both values are
            // out of range on load: 0 is raised to 1, and 99999 is lowered to 32767.
            Files.writeString(CONFIG, text.replace("\"maxPages\": 50", "\"maxPages\": 0").replace("4096", "99999"));
            holder.load();
            assertEquals(1, ArchivingConfig.get().maxPages);
            assertEquals(32767, ArchivingConfig.get().maxPageLength);
        } finally {
            // Writing the original text back and reloading keeps maxPages at 50 for later tests.
            Files.writeString(CONFIG, text);
            holder.load();
        }
    }

    @Test
    void j9ConfigScreenSavesEditsWithinBounds() throws Exception {
        class_437 parent = new class_437(null);
        ConfigScreen screen = (ConfigScreen) Game.openConfigScreen(parent);
        // Each entry shows the value followed by its allowed range.
        assertTrue(screen.entries().contains("maxPages: 50 (1-1000)"));
        // set answers false for 1001, above the 1000 maximum, and true for 7.
        assertFalse(screen.set("maxPages", 1001));
        assertTrue(screen.set("maxPages", 7));
        try {
            screen.save();
            // save updates both the live config and the file.
            assertEquals(7, ArchivingConfig.get().maxPages);
            assertTrue(Files.readString(CONFIG).contains("\"maxPages\": 7"));
        } finally {
            screen.set("maxPages", 50);
            screen.save();
        }
        // Closing the screen returns the parent it was opened from.
        assertSame(parent, screen.close());
    }

    @Test
    void j10BothItemsJoinComputerCraftsTab() {
        // The mod's two items are added after ComputerCraft's own disks, in that order.
        assertEquals(List.of(ComputerCraft.DISK, ComputerCraft.TREASURE_DISK, Fixture.item("book_scanner"),
                Fixture.item("disk_rack")), ComputerCraft.TAB.entries());
    }
}
