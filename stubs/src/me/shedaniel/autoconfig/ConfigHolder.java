// Stand-in for Cloth Config's AutoConfig ConfigHolder.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

public final class ConfigHolder<T extends ConfigData> {
    final Class<T> type;
    private final JanksonConfigSerializer<T> serializer;
    private T config;

    ConfigHolder(Class<T> type, JanksonConfigSerializer<T> serializer) {
        this.type = type;
        this.serializer = serializer;
    }

    public T getConfig() { return config; }

    public void save() { serializer.serialize(config); }

    /** Reads the file, or writes the defaults where there is none; then validates what was read. */
    public void load() {
        config = serializer.deserialize();
        config.validatePostLoad();
    }
}
