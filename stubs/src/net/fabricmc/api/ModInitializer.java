// Stand-in for Fabric Loader's ModInitializer.
package net.fabricmc.api;

/** A mod's "main" entrypoint, run when the game loads. */
public interface ModInitializer {
    void onInitialize();
}
