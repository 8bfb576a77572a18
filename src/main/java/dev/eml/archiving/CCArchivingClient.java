package dev.eml.archiving;

import dev.eml.archiving.block.DiskRackBlockEntity;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;

public class CCArchivingClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // per-disk-colour cage tint on the icon layer (tintIndex 0..7 = slot).
        ColorProviderRegistry.BLOCK.register((state, view, pos, tint) -> {
            // Only tint indices 0..7 map to rack slots; any other index is left untinted white.
            if (tint < 0 || tint >= DiskRackBlockEntity.SLOTS) return 0xFFFFFFFF;
            if (view == null || pos == null) return 0xFFFFFFFF; // no world context: untinted
            // Render data holds one RGB per slot, -1 for none, and may be shorter than eight; the
            // alpha byte is forced opaque.
            if (view.getBlockEntityRenderData(pos) instanceof int[] colours
                    && colours.length > tint && colours[tint] != -1)
                return 0xFF000000 | colours[tint];
            // no colour for this slot: neutral cage
            return 0xFFF0F0F0;
        }, Registration.DISK_RACK);
    }
}
