/*
 * Tests the section-sign codes that LegacyText.flatten writes as the style changes from one piece
 * to the next.
 */
package dev.eml.archiving;

import static dev.eml.archiving.Fixture.text;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.eml.archiving.text.LegacyText;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5251;

import org.junit.jupiter.api.Test;

/** LegacyText's codes as the style changes from piece to piece. */
class TextRulesTest {
    /**
     * A null colour, bold or italic leaves that part of the style unset.
     */
    static class_2561 styled(String s, Integer rgb, Boolean bold, Boolean italic) {
        return new class_2561(s, new class_2583(rgb == null ? null : new class_5251(rgb), bold, italic, null, null, null));
    }

    @Test
    void anAddedFlagWritesOnlyItsCode() {
        // b is appended inside a, so it inherits a's bold; only §o is written for it.
        assertEquals("§la§ob", LegacyText.flatten(styled("a", null, true, null).append(styled("b", null, null, true))));
    }

    @Test
    void aClearedFlagResetsThenRewritesTheRest() {
        // From a to b, bold is dropped, so §r is written and then §o again. From b to c, italic is
        // dropped, leaving only §r.
        assertEquals("§l§oa§r§ob§rc", LegacyText.flatten(text("").append(styled("a", null, true, true))
                .append(styled("b", null, null, true)).append(text("c"))));
    }

    @Test
    void coloursSnapToTheNearestKeepingTheEarlierOnATie() {
        // 0x000055 is 0x55 away from both 0x000000 (§0) and 0x0000AA (§1), and the earlier one,
        // §0, wins.
        assertEquals("§0a§ab§0c", LegacyText.flatten(text("").append(styled("a", 0x101010, null, null))
                .append(styled("b", 0x55FF55, null, null)).append(styled("c", 0x000055, null, null))));
    }
}
