// Stand-in for Minecraft's BlockState (class_2680).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;
    /** Every state of the block by its values, shared by all of them. */
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values, Map<Map<class_2769<?>, Comparable<?>>, class_2680> states) {
        this.block = block;
        this.values = values;
        this.states = states;
    }

    public class_2248 method_26204() { return block; }

    public boolean method_27852(class_2248 other) { return block == other; }

    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("The block has no property " + property);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        method_11654(property);
        Map<class_2769<?>, Comparable<?>> next = new HashMap<>(values);
        next.put(property, value);
        class_2680 state = states.get(next);
        if (state == null) throw new IllegalArgumentException(value + " is not a value of " + property);
        return state;
    }

    public class_2680 method_26186(class_2470 rotation) { return block.method_9598(this, rotation); }

    public class_2680 mirror(class_2415 mirror) { return block.method_9569(this, mirror); }

    /** What a comparator reads from this state at pos. */
    public int comparatorOutput(class_1937 world, class_2338 pos) {
        // The game's does not check method_9498 first; it asks the block for its output directly.
        return block.method_9498(this) ? block.method_9572(this, world, pos) : 0;
    }

    @Override
    public String toString() { return class_7923.field_41175.method_10221(block) + "" + values; }
}
