/*
 * Holds the scanner's single book stack and one lazily created peripheral. insert and take change
 * the book, keep HAS_BOOK on the block state in step, and queue an inserted or removed event.
 * clearForDrop empties the slot silently when the block is removed. The book is saved under the
 * Book key, and only when one is present.
 */
package dev.eml.archiving.block;

import dev.eml.archiving.Registration;
import dev.eml.archiving.peripheral.BookScannerPeripheral;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class BookScannerBlockEntity extends class_2586 {
    private class_1799 book = class_1799.field_8037;
    private BookScannerPeripheral peripheral;

    public BookScannerBlockEntity(class_2338 pos, class_2680 state) {
        super(Registration.BOOK_SCANNER_BE, pos, state);
    }

    public BookScannerPeripheral peripheral() {
        // Created on first request and then reused, so the ComputerCraft lookup and the insert and
        // take events share one instance.
        if (peripheral == null) peripheral = new BookScannerPeripheral(this);
        return peripheral;
    }

    public boolean hasBook() { return !book.method_7960(); }
    public class_1799 book() { return book; }

    public void insert(class_1799 single) {
        // Callers must check hasBook and pass a non-empty stack; BookScannerBlock does both before
        // it calls.
        if (hasBook() || single.method_7960()) throw new IllegalStateException("scanner occupied or empty insert");
        book = single;
        changed(true);
        peripheral().event(BookScannerPeripheral.EVENT_INSERTED);
    }

    public class_1799 take() {
        class_1799 out = book;
        book = class_1799.field_8037;
        // Taking from an empty scanner returns the empty stack, with no state change and no event.
        if (!out.method_7960()) { changed(false); peripheral().event(BookScannerPeripheral.EVENT_REMOVED); }
        return out;
    }

    public class_1799 clearForDrop() {
        class_1799 out = book;
        book = class_1799.field_8037;
        method_5431();
        return out;
    }

    private void changed(boolean loaded) {
        method_5431();
        // The block state is updated only on the server with a level; flag 3 notifies both
        // neighbours and clients.
        if (field_11863 == null || field_11863.field_9236) return;
        class_2680 state = method_11010();
        if (state.method_28498(BookScannerBlock.HAS_BOOK) && state.method_11654(BookScannerBlock.HAS_BOOK) != loaded) {
            field_11863.method_8652(field_11867, state.method_11657(BookScannerBlock.HAS_BOOK, loaded), 3);
        }
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // A missing Book key resets the slot to empty, so loading data saved without a book clears
        // any stale stack.
        book = tag.method_10545("Book")
                ? class_1799.method_57359(registries, tag.method_10562("Book"))
                : class_1799.field_8037;
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        if (!book.method_7960()) tag.method_10566("Book", book.method_57358(registries));
    }
}
