// Stand-in for Cloth Config's AutoConfig.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.minecraft.class_437;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    /** Loads the config's file, or writes its defaults there, and keeps its holder. */
    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> type,
            BiFunction<Config, Class<T>, JanksonConfigSerializer<T>> serializer) {
        ConfigHolder<T> holder = new ConfigHolder<>(type, serializer.apply(type.getAnnotation(Config.class), type));
        HOLDERS.put(type, holder);
        holder.load();
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> type) {
        return (ConfigHolder<T>) HOLDERS.get(type);
    }

    /** A new screen over the registered config each time, with parent as the screen to go back to. */
    public static <T extends ConfigData> Supplier<class_437> getConfigScreen(Class<T> type, class_437 parent) {
        return () -> new ConfigScreen(getConfigHolder(type), parent);
    }
}
