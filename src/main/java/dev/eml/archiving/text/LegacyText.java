/*
 * Turns a text component into a string with section-sign codes. flatten walks the component's
 * styled segments and builds a State from each segment's style. That State writes only the codes
 * needed to move on from the previous segment's State, and then the segment's text is appended.
 * State also snaps an RGB colour to the nearest entry of COLOURS by squared RGB distance.
 */
package dev.eml.archiving.text;

import java.util.Arrays;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5251;

import org.jetbrains.annotations.Nullable;

/**
 * Minimal component-to-section-formatted flattener. Preserves colour (snapped to the
 * nearest legacy colour) and the five formatting flags; click/hover events are dropped.
 */
public final class LegacyText {
        private LegacyText() {
        }

        /**
         * Built once at class load from every class_124 value that passes method_543; the colour
         * search scans only these, in declaration order.
         */
        private static final class_124[] COLOURS = Arrays.stream(class_124.values())
                        .filter(class_124::method_543)
                        .toArray(class_124[]::new);

        public static String flatten(class_2561 component) {
                StringBuilder out = new StringBuilder();
                // A one-element array lets the lambda replace the running state; because it starts
                // at PLAIN, a first segment with no colour and no flags writes no codes.
                State[] current = { State.PLAIN };

                component.method_27658((style, text) -> {
                        // Empty segments are skipped, so no codes are written for a style that
                        // never shows any text.
                        if (text.isEmpty()) return Optional.empty();

                        State want = State.of(style);
                        want.emitFrom(current[0], out);
                        current[0] = want;
                        out.append(text);

                        return Optional.empty();
                }, class_2583.field_24360);

                return out.toString();
        }

        private record State(@Nullable class_124 colour, boolean bold, boolean italic, boolean underlined,
                        boolean strike, boolean obfuscated) {
                static final State PLAIN = new State(null, false, false, false, false, false);

                static State of(class_2583 style) {
                        return new State(colour(style.method_10973()),
                                        style.method_10984(), style.method_10966(), style.method_10965(),
                                        style.method_10986(), style.method_10987());
                }

                void emitFrom(State prev, StringBuilder out) {
                        // Records compare all six fields, so an unchanged style between segments
                        // writes nothing.
                        if (equals(prev)) return;

                        // True when the colour is the same and no flag turns off. For example,
                        // prev bold and want bold plus italic writes only the italic code, while
                        // turning a flag off needs the colour or reset path below.
                        boolean onlyAdds = colour == prev.colour
                                        && (bold || !prev.bold) && (italic || !prev.italic)
                                        && (underlined || !prev.underlined) && (strike || !prev.strike)
                                        && (obfuscated || !prev.obfuscated);

                        if (onlyAdds) {
                                if (bold && !prev.bold) code(out, class_124.field_1067);
                                if (italic && !prev.italic) code(out, class_124.field_1056);
                                if (underlined && !prev.underlined) code(out, class_124.field_1073);
                                if (strike && !prev.strike) code(out, class_124.field_1055);
                                if (obfuscated && !prev.obfuscated) code(out, class_124.field_1051);

                                return;
                        }

                        // A colour or reset code clears all flags, so re-emit every active one after it
                        code(out, colour != null ? colour : class_124.field_1070);

                        // Every active flag is written again here, not just new ones; prev bold
                        // red to bold blue writes the blue code, then bold.
                        if (bold) code(out, class_124.field_1067);
                        if (italic) code(out, class_124.field_1056);
                        if (underlined) code(out, class_124.field_1073);
                        if (strike) code(out, class_124.field_1055);
                        if (obfuscated) code(out, class_124.field_1051);
                }

                private static void code(StringBuilder out, class_124 format) {
                        // Each code is the section sign followed by the format's code character.
                        out.append('\u00a7').append(format.method_36145());
                }

                @Nullable
                private static class_124 colour(@Nullable class_5251 textColor) {
                        // A style without a colour maps to null, which emitFrom writes as
                        // field_1070 whenever the state changes.
                        if (textColor == null) return null;

                        int rgb = textColor.method_27716();
                        class_124 best = null;
                        long bestDist = Long.MAX_VALUE;

                        for (class_124 format : COLOURS) {
                                int value = format.method_532();

                                // An exact match returns at once without finishing the scan.
                                if (value == rgb) return format;

                                // Each channel is masked to 0..255, so each delta lies in
                                // -255..255 and the sum of squares stays small.
                                long deltaRed = (value >> 16 & 0xff) - (rgb >> 16 & 0xff);
                                long deltaGreen = (value >> 8 & 0xff) - (rgb >> 8 & 0xff);
                                long deltaBlue = (value & 0xff) - (rgb & 0xff);
                                long distance = deltaRed * deltaRed + deltaGreen * deltaGreen + deltaBlue * deltaBlue;

                                // Strict less-than keeps the earliest format on ties; rgb 0x000001
                                // against value 0x000000 gives distance 1.
                                if (distance < bestDist) {
                                        bestDist = distance;
                                        best = format;
                                }
                        }

                        return best;
                }
        }
}
