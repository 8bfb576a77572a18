/*
 * Holds the Book Scanner's read limits and unsigned-draft switch as a single config object. init
 * registers the class with AutoConfig using a Jankson serializer, and get then returns the
 * holder's loaded instance. validatePostLoad clamps the numeric limits into their bounds after a
 * load.
 */
package dev.eml.archiving.config;

import dev.eml.archiving.CCArchiving;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

/** User-tunable limits, persisted as a Jankson config. Until the config is registered,
 *  {@link #get()} returns the defaults below. */
@Config(name = CCArchiving.MOD_ID)
public class ArchivingConfig implements ConfigData {
    @Comment("Most pages a Book Scanner returns in one call (getBook / getPages). Longer"
            + " books come back with truncated = true; read the rest with"
            + " getPages(first, count). 1-1000. Default 50.")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 1000)
    public int maxPages = 50;

    @Comment("Longest page text returned, in characters (formatting codes included)."
            + " Longer pages are cut and the result is marked truncated."
            + " 64-32767. Default 4096.")
    @ConfigEntry.BoundedDiscrete(min = 64, max = 32767)
    public int maxPageLength = 4096;

    @Comment("Whether a Book Scanner can read unsigned drafts (book and quill)."
            + " The draft is never signed or changed either way. Default true.")
    public boolean allowUnsigned = true;

    /**
     * Null until init assigns it, which is what makes get fall back to DEFAULTS.
     */
    private static ConfigHolder<ArchivingConfig> holder;
    /**
     * A separate instance built from the field initialisers, so it is unaffected by the loaded
     * file.
     */
    private static final ArchivingConfig DEFAULTS = new ArchivingConfig();

    public static ArchivingConfig get() {
        return holder == null ? DEFAULTS : holder.getConfig();
    }

    public static void init() {
        holder = AutoConfig.register(ArchivingConfig.class,
                JanksonConfigSerializer::new);
    }

    @Override
    public void validatePostLoad() {
        // Clamps instead of rejecting: for example, a hand-edited maxPages of 0 becomes 1, and
        // 5000 becomes 1000.
        maxPages = Math.max(1, Math.min(1000, maxPages));
        // Same clamping for page length: 10 becomes 64, and 40000 becomes 32767.
        maxPageLength = Math.max(64, Math.min(32767, maxPageLength));
    }
}
