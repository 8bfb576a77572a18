// Stand-in for Fabric Loader's ClientModInitializer, not Fabric's code.
package net.fabricmc.api;

/** A mod's "client" entrypoint, run when the client starts. */
public interface ClientModInitializer {
    void onInitializeClient();
}
