/*
 * Tests the scanner's rules through a computer attached as "left": getPages ranges and errors,
 * empty and unsigned books, the maxPages and maxPageLength caps, event delivery, what can be
 * inserted, and where a removed book goes. Errors come back Lua style as null followed by a
 * message, so the tests read index 1.
 */
package dev.eml.archiving;

import static dev.eml.archiving.Fixture.book;
import static dev.eml.archiving.Fixture.text;
import static org.junit.jupiter.api.Assertions.*;

import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.core.Computer;

import dev.eml.archiving.block.BookScannerBlock;
import dev.eml.archiving.config.ArchivingConfig;

import java.util.List;
import java.util.Map;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2350;
import net.minecraft.class_9262;
import net.minecraft.class_9301;
import net.minecraft.class_9334;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The scanner's rules: reading limits and errors, events, and what a click or a break does with the book. */
class ScannerRulesTest {
    /**
     * JUnit makes a new instance for each test, so every test gets fresh worlds, a fresh scanner
     * and a fresh computer.
     */
    final Fixture f = new Fixture("book_scanner");
    final Computer computer = f.computer();

    /**
     * Several tests set ArchivingConfig fields in memory; reloading after each one restores the
     * values held in the file.
     */
    @AfterEach
    void reloadConfig() { AutoConfig.getConfigHolder(ArchivingConfig.class).load(); }

    @Test
    void rangedReadsCheckTheRange() throws Exception {
        assertArrayEquals(new Object[] { null, "No book in the scanner" }, computer.call("getPages", 1));
        f.use(book(text("a"), text("b"), text("c")));
        // Pages are numbered from 1, so 0 and 4 are both out of range for a three-page book.
        assertEquals("Page 0 is out of range (the book has 3 pages)", computer.call("getPages", 0)[1]);
        assertEquals("Page 4 is out of range (the book has 3 pages)", computer.call("getPages", 4)[1]);
        assertEquals("Page count must be at least 1", computer.call("getPages", 1, 0)[1]);
        // A count that runs past the end is cut short instead of failing: from page 2, a count of
        // 5 gives only "b" and "c".
        assertArrayEquals(new Object[] { List.of("b", "c"), 3, false }, computer.call("getPages", 2, 5));
    }

    @Test
    void anEmptyBookReadsWholeButHasNoPageOne() throws Exception {
        f.use(book());
        Map<?, ?> read = (Map<?, ?>) computer.call("getBook")[0];
        assertEquals(List.of(), read.get("pages"));
        assertEquals(false, read.get("truncated"));
        // An empty book gets its own message instead of an out-of-range one.
        assertEquals("The book has no pages", computer.call("getPages", 1)[1]);
    }

    @Test
    void capsTruncateAndCutBeforeASectionSign() throws Exception {
        ArchivingConfig.get().maxPages = 2;
        ArchivingConfig.get().maxPageLength = 64;
        String x63 = "x".repeat(63);
        // Page 2 is 69 characters long. A cut at 64 would leave a lone § at the end, so the cut
        // moves back to 63, before the §.
        f.use(book(text("a"), text(x63 + "§lmore"), text("c")));
        Map<?, ?> read = (Map<?, ?>) computer.call("getBook")[0];
        assertEquals(List.of("a", x63), read.get("pages"));
        // maxPages 2 stops getBook after two of the three pages, which sets truncated.
        assertEquals(true, read.get("truncated"));
        assertEquals(3, read.get("pageCount"));
        // Page 3 can still be reached by number, and truncated is false because only one page was
        // asked for.
        assertArrayEquals(new Object[] { List.of("c"), 3, false }, computer.call("getPages", 3));
        assertArrayEquals(new Object[] { List.of("a"), 3, false }, computer.call("getPages", 1, 1));
    }

    @Test
    void draftsAreReadUnlessAllowUnsignedIsOff() throws Exception {
        f.use(new class_1799(class_1802.field_8674, 1).set(class_9334.field_49653, new class_9301(List.of(new class_9262<>("draft")))));
        assertEquals(Map.of("signed", false, "pages", List.of("draft"), "pageCount", 1, "truncated", false), computer.call("getBook")[0]);
        ArchivingConfig.get().allowUnsigned = false;
        // With allowUnsigned off, getBook refuses the draft but getInfo still answers.
        assertEquals("Unsigned books can't be read on this server (allowUnsigned is off)", computer.call("getBook")[1]);
        assertEquals(Map.of("signed", false, "pages", 1), computer.call("getInfo")[0]);
    }

    @Test
    void aWrittenBookWithoutContentIsSignedAndEmpty() throws Exception {
        f.use(new class_1799(class_1802.field_8360, 1));
        // A written book with no content reads as signed, with generation 0 and no pages.
        assertEquals(Map.of("signed", true, "generation", 0, "pages", 0), computer.call("getInfo")[0]);
    }

    @Test
    void eventsSkipDetachedComputersAndSurviveAFailingOne() {
        // This computer throws from queueEvent. It is attached between the test's two computers,
        // so "later" must still receive the event after the throw.
        f.peripheral().attach(new IComputerAccess() {
            @Override
            public void queueEvent(String event, Object... arguments) { throw new IllegalStateException("offline"); }

            @Override
            public String getAttachmentName() { return "right"; }
        });
        Computer later = f.computer();
        f.use(book());
        // The first computer is detached before the tick, so it gets nothing even though the book
        // went in while it was attached.
        computer.detach();
        f.world.tick();
        assertEquals(List.of(), computer.events);
        assertEquals(List.of(List.of("book_inserted", "left")), later.events);
    }

    @Test
    void onlyBooksGoInAndCreativePlayersKeepTheirs() {
        class_1799 sticks = new class_1799(class_1802.STICK, 1);
        f.use(sticks);
        assertFalse(f.state().method_11654(BookScannerBlock.HAS_BOOK));
        class_1799 book = book();
        // A player built with true as its last argument, the creative one by the test's name,
        // inserts the book but keeps the whole stack.
        f.use(new class_1657(f.world, new class_243(0, 64, -2), class_2350.field_11035, true), book, 0.5, 0.5);
        assertEquals(1, book.getCount());
        assertTrue(f.state().method_11654(BookScannerBlock.HAS_BOOK));
    }

    @Test
    void theBookGoesToTheInventoryElseIsDropped() {
        f.use(book());
        // Clicking with something other than a book takes the book out, and it lands in inventory
        // slot 0.
        f.use(new class_1799(class_1802.STICK, 1));
        assertEquals(class_1802.field_8360, f.player.method_31548().main.get(0).method_7909());
        // Once all 36 main slots are full, the next book taken out is dropped into the world
        // instead.
        for (int i = 0; i < 36; i++) f.player.method_31548().main.set(i, new class_1799(class_1802.STICK, 1));
        f.use(book());
        f.use(new class_1799(class_1802.STICK, 1));
        assertEquals(class_1802.field_8360, f.world.drops.get(0).stack().method_7909());
    }

    @Test
    void onlyBreakingDropsTheBook() {
        f.use(book());
        // Clearing HAS_BOOK by setting the state directly drops nothing; only breakBlock releases
        // the book.
        f.world.method_8652(Fixture.POS, f.state().method_11657(BookScannerBlock.HAS_BOOK, false), 3);
        assertEquals(List.of(), f.world.drops);
        f.world.breakBlock(Fixture.POS);
        assertEquals(class_1802.field_8360, f.world.drops.get(0).stack().method_7909());
    }
}
