// Stand-in for Cloth Config's JanksonConfigSerializer; it writes with the real Jankson.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import net.fabricmc.loader.api.FabricLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;

/** The config as <config dir>/<name>.json5, each field under its name with its @Comment above it. */
public final class JanksonConfigSerializer<T extends ConfigData> {
    private final Jankson jankson = Jankson.builder().build();
    private final Path file;
    private final Class<T> type;

    public JanksonConfigSerializer(Config definition, Class<T> type) {
        this.file = FabricLoader.getConfigDir().resolve(definition.name() + ".json5");
        this.type = type;
    }

    public void serialize(T config) {
        JsonObject json = new JsonObject();
        try {
            for (Field f : type.getFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                Comment comment = f.getAnnotation(Comment.class);
                json.put(f.getName(), jankson.toJson(f.get(config)), comment == null ? null : comment.value());
            }
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.writeString(file, json.toJson(true, true));
        } catch (Exception e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    /** The file's values over the defaults; the defaults, written to the file, where there is none. */
    public T deserialize() {
        try {
            if (Files.exists(file)) return jankson.fromJson(jankson.load(file.toFile()), type);
            T config = type.getDeclaredConstructor().newInstance();
            serialize(config);
            return config;
        } catch (Exception e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }
}
