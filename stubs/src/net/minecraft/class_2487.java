// Stand-in for Minecraft's NbtCompound (class_2487), keeping its values in memory.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }

    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public void method_10566(String key, class_2487 value) { values.put(key, value); }

    public void method_10539(String key, int[] value) { values.put(key, value.clone()); }

    public int[] method_10561(String key) { return values.get(key) instanceof int[] a ? a.clone() : new int[0]; }

    /** Any other value the host keeps: numbers, ids, lists, components. */
    public void put(String key, Object value) { values.put(key, value); }

    public Object get(String key) { return values.get(key); }
}
