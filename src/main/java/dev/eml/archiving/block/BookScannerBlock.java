/*
 * Book scanner block: it faces the player who placed it and holds at most one accepted book in its
 * block entity. The HAS_BOOK state mirrors whether a book is loaded and sets the comparator
 * output. Using an accepted item on an empty scanner inserts one copy of it. Using the block
 * without inserting hands the book back, and replacing the block with another drops the book.
 */
package dev.eml.archiving.block;

import com.mojang.serialization.MapCodec;

import dev.eml.archiving.text.BookReader;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class BookScannerBlock extends class_2237 {
    public static final MapCodec<BookScannerBlock> CODEC = method_54094(BookScannerBlock::new);
    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2746 HAS_BOOK = class_2741.field_17393;

    public BookScannerBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043).method_11657(HAS_BOOK, false));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() { return CODEC; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, HAS_BOOK);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Stores the opposite of the placer's horizontal facing, so the front points back at the
        // player.
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation and mirroring only turn FACING, and HAS_BOOK is carried over unchanged.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    /**
     * Overridden because the block-entity base class would otherwise not render the block model.
     */
    @Override
    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BookScannerBlockEntity(pos, state);
    }

    @Override
    protected class_9062 method_55765(class_1799 held, class_2680 state, class_1937 level,
                                      class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The click is handed on without inserting if the entity is not a scanner, if the scanner
        // is already loaded, or if BookReader rejects the held item.
        if (!(level.method_8321(pos) instanceof BookScannerBlockEntity be)) return class_9062.field_47731;
        if (be.hasBook() || !BookReader.accepts(held)) return class_9062.field_47731;
        // Only the server changes the block entity and plays the sound; the client just reports a
        // sided success.
        if (!level.field_9236) {
            // When method_56992 is true, a one-item copy is inserted and the held stack keeps its
            // count; otherwise one item is split off the held stack.
            class_1799 single = player.method_56992() ? held.method_46651(1) : held.method_7971(1);
            be.insert(single);
            level.method_8396(null, pos, class_3417.field_17482, class_3419.field_15245, 1.0f, 1.0f);
        }
        return class_9062.method_55644(level.field_9236);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!(level.method_8321(pos) instanceof BookScannerBlockEntity be) || !be.hasBook()) return class_1269.field_5811;
        if (!level.field_9236) {
            class_1799 book = be.take();
            // An empty main hand gets the book directly; otherwise it goes to the inventory, or is
            // dropped at the player if the inventory has no room.
            if (player.method_6047().method_7960()) player.method_6122(class_1268.field_5808, book);
            else if (!player.method_31548().method_7394(book)) player.method_7328(book, false);
            level.method_8396(null, pos, class_3417.field_17481, class_3419.field_15245, 1.0f, 1.0f);
        }
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean moved) {
        // The book drops only when the block becomes a different block, not when a state such as
        // HAS_BOOK changes. clearForDrop empties the entity without firing a removal event.
        if (!state.method_27852(newState.method_26204()) && level.method_8321(pos) instanceof BookScannerBlockEntity be
                && be.hasBook()) {
            class_1264.method_5449(level, pos.method_10263(), pos.method_10264(), pos.method_10260(), be.clearForDrop());
        }
        super.method_9536(state, level, pos, newState, moved);
    }

    @Override
    protected boolean method_9498(class_2680 state) { return true; }

    @Override
    protected int method_9572(class_2680 state, class_1937 level, class_2338 pos) {
        // Comparator output is read from HAS_BOOK: 15 with a book and 0 without.
        return state.method_11654(HAS_BOOK) ? 15 : 0;
    }
}
