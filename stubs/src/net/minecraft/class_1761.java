// Stand-in for Minecraft's ItemGroup (class_1761), a creative tab.
package net.minecraft;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

import java.util.ArrayList;
import java.util.List;

public final class class_1761 {
    private final class_5321<class_1761> key;
    private final List<class_1792> items;

    public class_1761(class_5321<class_1761> key, class_1792... items) {
        this.key = key;
        this.items = List.of(items);
    }

    /** The tab's own items, then what the ItemGroupEvents listeners add. */
    public List<class_1792> entries() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries(new ArrayList<>(items));
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return entries.items;
    }
}
