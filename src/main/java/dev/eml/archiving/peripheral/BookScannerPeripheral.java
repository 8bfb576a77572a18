package dev.eml.archiving.peripheral;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.lua.MethodResult;
import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.IPeripheral;

import dev.eml.archiving.block.BookScannerBlockEntity;
import dev.eml.archiving.config.ArchivingConfig;
import dev.eml.archiving.text.BookReader;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.jetbrains.annotations.Nullable;

/**
 * Read-only scanner for books. "book_inserted"/"book_removed" (arg = the attachment name)
 * are queued through {@link #event}; reading with no book returns "No book in the
 * scanner". Unsigned drafts are readable unless allowUnsigned is off in the config.
 * Reads are capped by maxPages / maxPageLength — read the rest with getPages.
 */
public class BookScannerPeripheral implements IPeripheral {
    public static final String EVENT_INSERTED = "book_inserted";
    public static final String EVENT_REMOVED = "book_removed";

    static final String NO_BOOK = "No book in the scanner";
    static final String UNSIGNED_OFF = "Unsigned books can't be read on this server (allowUnsigned is off)";

    private final BookScannerBlockEntity scanner;
    private final Set<IComputerAccess> computers = new CopyOnWriteArraySet<>();

    public BookScannerPeripheral(BookScannerBlockEntity scanner) {
        this.scanner = scanner;
    }

    @Override
    public String getType() {
        return "book_scanner";
    }

    @Override
    public boolean equals(@Nullable IPeripheral other) {
        // Two wrappers of the same block entity are equal, so the scanner counts as the same
        // peripheral.
        return other instanceof BookScannerPeripheral p && p.scanner == scanner;
    }

    @Override
    public @Nullable Object getTarget() {
        return scanner;
    }

    @Override
    public void attach(IComputerAccess computer) {
        computers.add(computer);
    }

    @Override
    public void detach(IComputerAccess computer) {
        computers.remove(computer);
    }

    /** Events queued by {@link #event}, delivered by {@link #flushEvents}. */
    private static final ConcurrentLinkedQueue<Runnable> PENDING =
            new ConcurrentLinkedQueue<>();

    /** Queues an event for each attached computer; delivered by {@link #flushEvents}. */
    public void event(String name) {
        // The computer set is read when the event is delivered, not when it is queued, so a
        // computer that detaches in between gets nothing. The queue is static and shared by every
        // scanner.
        PENDING.add(() -> {
            // An exception from one computer is swallowed, so the remaining computers and the rest
            // of the flush still run.
            for (IComputerAccess c : computers)
                try { c.queueEvent(name, new Object[] { c.getAttachmentName() }); }
                catch (RuntimeException ignored) { }
        });
    }

    /** Delivers all queued events. */
    public static void flushEvents() {
        Runnable r;
        while ((r = PENDING.poll()) != null) r.run();
    }

    @LuaFunction(mainThread = true)
    public final boolean hasBook() {
        return scanner.hasBook();
    }

    @LuaFunction(mainThread = true)
    public final MethodResult getInfo(Optional<Boolean> utf8) {
        class_1799 stack = scanner.book();
        if (stack.method_7960()) return MethodResult.of(null, NO_BOOK);
        // header() returns null for items that aren't books.
        BookReader header = BookReader.header(stack);
        if (header == null) return MethodResult.of(null, "The item in the scanner is not a book");
        Map<String, Object> fields = new HashMap<>();
        putHeader(fields, header, utf8.orElse(false));
        fields.put("pages", BookReader.pageCount(stack));
        return MethodResult.of(fields);
    }

    /** Reads the book up to the configured maxPages / maxPageLength caps; too-long books
     *  come back with truncated = true and the rest via getPages. */
    @LuaFunction(mainThread = true)
    public final MethodResult getBook(Optional<Boolean> utf8) {
        // A whole-book read always starts at page 1 and skips the range check below.
        return read(1, Integer.MAX_VALUE, utf8.orElse(false), true);
    }

    @LuaFunction(mainThread = true)
    public final MethodResult getPages(int first, Optional<Integer> count, Optional<Boolean> utf8) {
        // A missing count means the rest of the book, still limited by maxPages.
        if (count.isPresent() && count.get() < 1) return MethodResult.of(null, "Page count must be at least 1");
        return read(first, count.orElse(Integer.MAX_VALUE), utf8.orElse(false), false);
    }

    private MethodResult read(int first, int count, boolean utf8, boolean whole) {
        class_1799 stack = scanner.book();
        if (stack.method_7960()) return MethodResult.of(null, NO_BOOK);
        // With allowUnsigned off, any item BookReader accepts other than a written book is refused.
        if (!stack.method_31574(class_1802.field_8360) && !ArchivingConfig.get().allowUnsigned && BookReader.accepts(stack))
            return MethodResult.of(null, UNSIGNED_OFF);
        // Check the range against the page count before reading the pages. Whole-book
        // reads skip the check — an empty book reads as an empty result; ranged reads are
        // 1-based within it, so an empty book has no valid page 1.
        int total = BookReader.pageCount(stack);
        if (!whole && (first < 1 || first > Math.max(total, 1) || total == 0))
            return MethodResult.of(null, total == 0 ? "The book has no pages"
                    : "Page " + first + " is out of range (the book has " + total + " pages)");
        BookReader book = BookReader.read(stack);
        if (book == null) return MethodResult.of(null, "The item in the scanner is not a book");
        var cfg = ArchivingConfig.get();
        int from = first - 1;
        // Example: 120 pages, maxPages 50, first 1 with no count gives from 0 and to 50. The sum
        // is done in long so it stays in range even for large first values.
        int to = (int) Math.min((long) from + Math.min(count, cfg.maxPages), total);
        // Set when fewer pages came back than were asked for and exist. In that 120-page example,
        // 50 < 120 gives true. For first 3, count 10 on a 5-page book, to is 5 and 3 < 3 gives
        // false. An empty whole-book read gives 0 < 0, which is false.
        boolean truncated = to - from < Math.min(count, total - from);
        List<Object> pages = new ArrayList<>(Math.max(0, to - from));
        for (int i = from; i < to; i++) {
            String p = book.pages().get(i);
            // cut is only called when the page is longer than max, so its substring stays in
            // bounds.
            if (p.length() > cfg.maxPageLength) { p = cut(p, cfg.maxPageLength); truncated = true; }
            pages.add(str(p, utf8));
        }
        // A ranged read returns three values: the page list, the total page count and the
        // truncated flag.
        if (!whole) return MethodResult.of(pages, total, truncated);
        Map<String, Object> m = new HashMap<>();
        putHeader(m, book, utf8);
        m.put("pages", pages);
        m.put("pageCount", total);
        m.put("truncated", truncated);
        return MethodResult.of(m);
    }

    /** Header fields shared by getInfo and the whole-book read. */
    private static void putHeader(Map<String, Object> m, BookReader b, boolean utf8) {
        if (b.title() != null) m.put("title", str(b.title(), utf8));
        if (b.author() != null) m.put("author", str(b.author(), utf8));
        m.put("signed", b.signed());
        if (b.generation() != null) m.put("generation", b.generation());
    }

    /** Truncates without splitting a formatting code: a page ending in the § introducer
     *  loses it. */
    static String cut(String s, int max) {
        String c = s.substring(0, max);
        // At most one trailing § is removed, so the result may be one character shorter than max.
        if (c.endsWith("§")) c = c.substring(0, c.length() - 1);
        return c;
    }

    /** With utf8, returns the text's UTF-8 bytes as a ByteBuffer; otherwise the String. */
    private static Object str(String s, boolean utf8) {
        // Byte mode turns each character into its UTF-8 bytes, so lengths can differ from the
        // String's char count.
        return utf8 ? ByteBuffer.wrap(s.getBytes(StandardCharsets.UTF_8)) : s;
    }
}
