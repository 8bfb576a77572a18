// Stand-in for Minecraft's Inventories (class_1262).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stacks saved under "Items", one entry per filled slot with its "Slot" number. */
public final class class_1262 {
    public static class_2487 method_5427(class_2487 tag, class_2371<class_1799> stacks, boolean setIfEmpty,
                                         class_7225.class_7874 registries) {
        List<class_2487> items = new ArrayList<>();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).method_7960()) continue;
            class_2487 entry = stacks.get(i).method_57358(registries);
            // The slot is kept as an Integer, where the game writes a byte, so slots above 255
            // keep their number.
            entry.put("Slot", i);
            items.add(entry);
        }
        if (!items.isEmpty() || setIfEmpty) tag.put("Items", items);
        return tag;
    }

    public static void method_5429(class_2487 tag, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        if (!(tag.get("Items") instanceof List<?> items)) return;
        for (Object o : items) {
            class_2487 entry = (class_2487) o;
            int slot = (Integer) entry.get("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, class_1799.method_57359(registries, entry));
        }
    }
}
