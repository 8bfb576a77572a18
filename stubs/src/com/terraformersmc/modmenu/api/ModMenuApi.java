// Stand-in for Mod Menu's ModMenuApi.
package com.terraformersmc.modmenu.api;

/** A mod's "modmenu" entrypoint. */
public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() { return parent -> null; }
}
