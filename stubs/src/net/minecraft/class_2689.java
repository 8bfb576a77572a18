// Stand-in for Minecraft's StateManager (class_2689).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Makes one shared state for each combination of the block's property values. */
public final class class_2689 {
    private final class_2680 defaultState;

    class_2689(class_2248 block, class_2690<?, ?> builder) {
        List<Map<class_2769<?>, Comparable<?>>> combos = List.of(new LinkedHashMap<>());
        for (class_2769<?> p : builder.properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.values) {
                    Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            combos = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, class_2680> all = new HashMap<>();
        for (Map<class_2769<?>, Comparable<?>> c : combos) all.put(c, new class_2680(block, c, all));
        defaultState = all.get(combos.get(0));
    }

    public class_2680 method_11664() { return defaultState; }

    public static final class class_2690<O, S> {
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            // Unlike the game's builder, a repeated or invalidly named property is not rejected.
            properties.addAll(List.of(added));
            return this;
        }
    }
}
