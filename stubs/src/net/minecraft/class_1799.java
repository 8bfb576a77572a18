// Stand-in for Minecraft's ItemStack (class_1799).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public int getCount() { return count; }

    public boolean method_7960() { return item == null || count <= 0; }

    public class_1792 method_7909() { return item; }

    public boolean method_31574(class_1792 other) { return item == other; }

    public boolean method_31573(class_6862<class_1792> tag) { return class_7923.field_41178.isIn(item, tag); }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    /**
     * Returns this stack, where the game returns the component's previous value.
     */
    public <T> class_1799 set(class_9331<T> type, T value) {
        components.put(type, value);
        return this;
    }

    /**
     * An empty stack gives a new stack with count n, where the game returns EMPTY.
     */
    public class_1799 method_46651(int n) {
        class_1799 copy = new class_1799(item, n);
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_7971(int n) {
        class_1799 part = method_46651(Math.min(n, count));
        count -= part.count;
        return part;
    }

    /**
     * Encodes an empty stack too, where the game throws.
     */
    public class_2487 method_57358(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        tag.put("id", class_7923.field_41178.method_10221(item));
        tag.put("count", count);
        tag.put("components", new HashMap<>(components));
        return tag;
    }

    @SuppressWarnings("unchecked")
    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 tag) {
        class_1792 item = tag.get("id") instanceof class_2960 id ? class_7923.field_41178.get(id) : null;
        if (item == null) return field_8037;
        class_1799 stack = new class_1799(item, (Integer) tag.get("count"));
        stack.components.putAll((Map<class_9331<?>, Object>) tag.get("components"));
        return stack;
    }

    @Override
    public String toString() { return method_7960() ? "empty" : count + " " + item; }
}
