// Stand-in for Fabric API's FabricItemGroupEntries.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1792;

import java.util.List;

public final class FabricItemGroupEntries {
    public final List<class_1792> items;

    public FabricItemGroupEntries(List<class_1792> items) { this.items = items; }

    /**
     * Takes Items only, not any ItemConvertible.
     */
    public void method_45421(class_1792 item) { items.add(item); }
}
