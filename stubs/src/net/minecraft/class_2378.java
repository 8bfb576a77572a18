// Stand-in for Minecraft's Registry (class_2378).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    private final Map<class_6862<T>, Set<T>> tags = new HashMap<>();

    /** Registers value under id; an id can be taken once. */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
        registry.ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) { return ids.get(value); }

    public T get(class_2960 id) { return byId.get(id); }

    /** Every id, in the order registered. */
    public Set<class_2960> ids() { return byId.keySet(); }

    /** Binds a tag to its values, as the game does from the data packs' tag files. */
    @SafeVarargs
    public final void bindTag(class_6862<T> tag, T... values) { tags.put(tag, Set.of(values)); }

    public boolean isIn(T value, class_6862<T> tag) { return tags.getOrDefault(tag, Set.of()).contains(value); }
}
