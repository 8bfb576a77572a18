// Stand-in for Minecraft's Style (class_2583).
package net.minecraft;

/** A null setting is unset: the text shows its parent's. */
public record class_2583(class_5251 color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough,
                         Boolean obfuscated) {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);

    public class_5251 method_10973() { return color; }

    public boolean method_10984() { return Boolean.TRUE.equals(bold); }

    public boolean method_10966() { return Boolean.TRUE.equals(italic); }

    public boolean method_10965() { return Boolean.TRUE.equals(underlined); }

    public boolean method_10986() { return Boolean.TRUE.equals(strikethrough); }

    public boolean method_10987() { return Boolean.TRUE.equals(obfuscated); }

    /**
     * The game's merge also fills click and hover events, insertion text and font, which this
     * record lacks.
     */
    public class_2583 withParent(class_2583 p) {
        return new class_2583(color != null ? color : p.color, or(bold, p.bold), or(italic, p.italic),
                or(underlined, p.underlined), or(strikethrough, p.strikethrough), or(obfuscated, p.obfuscated));
    }

    private static Boolean or(Boolean own, Boolean parent) { return own != null ? own : parent; }
}
