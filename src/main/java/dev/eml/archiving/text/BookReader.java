package dev.eml.archiving.text;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_9262;
import net.minecraft.class_9301;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Reads a written or writable book item stack. Written pages are flattened to their
 * legacy section-formatted string form; writable pages are taken as plain strings.
 */
public record BookReader(
                @Nullable String title,
                @Nullable String author,
                boolean signed,
                @Nullable Integer generation,
                List<String> pages
) {
        /**
         * Only these two item kinds are handled by read and header; any other stack makes both
         * return null.
         */
        public static boolean accepts(class_1799 stack) {
                return stack.method_31574(class_1802.field_8360) || stack.method_31574(class_1802.field_8674);
        }

        @Nullable
        public static BookReader read(class_1799 stack) {
                if (stack.method_31574(class_1802.field_8360)) {
                        class_9302 content = stack.method_57824(class_9334.field_49606);

                        // A written book with no written book content still reads as signed,
                        // with generation 0, no title or author and no pages, rather than null.
                        if (content == null) {
                                return new BookReader(null, null, true, 0, List.of());
                        }

                        List<String> pages = new ArrayList<>(content.comp_2422().size());

                        for (class_9262<class_2561> page : content.comp_2422()) {
                                // Pages are flattened to section-code strings, so colour and the
                                // five formatting flags survive while click and hover data are
                                // lost.
                                pages.add(LegacyText.flatten(page.comp_2369()));
                        }

                        return new BookReader(content.comp_2419().comp_2369(), content.comp_2420(), true, content.comp_2421(), pages);
                }

                if (stack.method_31574(class_1802.field_8674)) {
                        class_9301 content = stack.method_57824(class_9334.field_49653);
                        List<String> pages = new ArrayList<>();

                        // Missing writable book content gives an empty page list, never null.
                        if (content != null) {
                                for (class_9262<String> page : content.comp_2422()) {
                                        pages.add(page.comp_2369());
                                }
                        }

                        // This kind never carries a title, author or generation.
                        return new BookReader(null, null, false, null, pages);
                }

                return null;
        }

        /**
         * Same header fields as read, but the page list is always empty, so no page is flattened.
         */
        @Nullable
        public static BookReader header(class_1799 stack) {
                if (stack.method_31574(class_1802.field_8360)) {
                        class_9302 content = stack.method_57824(class_9334.field_49606);
                        if (content == null) return new BookReader(null, null, true, 0, List.of());

                        return new BookReader(content.comp_2419().comp_2369(), content.comp_2420(), true,
                                        content.comp_2421(), List.of());
                }

                if (stack.method_31574(class_1802.field_8674)) {
                        return new BookReader(null, null, false, null, List.of());
                }

                return null;
        }

        /**
         * There is no null result here: every stack other than a written book is counted from
         * its writable book content, and a stack without that content counts 0.
         */
        public static int pageCount(class_1799 stack) {
                if (stack.method_31574(class_1802.field_8360)) {
                        class_9302 content = stack.method_57824(class_9334.field_49606);
                        return content == null ? 0 : content.comp_2422().size();
                }

                class_9301 content = stack.method_57824(class_9334.field_49653);
                return content == null ? 0 : content.comp_2422().size();
        }
}
