// Stand-in for the game's start, the host's own: it boots the stand-in and loads the mods as Fabric Loader does.
package host;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dan200.computercraft.core.ComputerCraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1802;
import net.minecraft.class_437;

public final class Game {
    private static boolean started;

    /** Once: registers the vanilla and ComputerCraft content, then runs every mod's main and client entrypoints. */
    public static synchronized void start() {
        if (started) return;
        started = true;
        class_1802.boot();
        ComputerCraft.boot();
        FabricLoader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /** The mod's config screen, as Mod Menu opens it through the modmenu entrypoint. */
    public static class_437 openConfigScreen(class_437 parent) {
        return FabricLoader.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(parent);
    }
}
