package dev.eml.archiving.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

/** Mod Menu entry: opens the Cloth Config screen for {@link ArchivingConfig}. */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // A new screen is built each time the entry is opened, with parent as the screen to go
        // back to.
        return parent -> AutoConfig.getConfigScreen(
                ArchivingConfig.class, parent).get();
    }
}
