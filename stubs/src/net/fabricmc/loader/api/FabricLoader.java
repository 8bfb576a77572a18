// Stand-in for Fabric Loader: it reads fabric.mod.json from the classpath and creates the entrypoints.
package net.fabricmc.loader.api;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    /** Creates, by class name, each entrypoint listed under key in every mod's fabric.mod.json. */
    public static <T> List<T> getEntrypoints(String key, Class<T> type) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<T> out = new ArrayList<>();
        try {
            for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (InputStream in = mod.openStream()) {
                    JsonObject entrypoints = Jankson.builder().build().load(in).getObject("entrypoints");
                    JsonArray names = entrypoints == null ? null : entrypoints.get(JsonArray.class, key);
                    if (names == null) continue;
                    for (JsonElement name : names)
                        out.add(type.cast(Class.forName(((JsonPrimitive) name).asString(), true, loader)
                                .getDeclaredConstructor().newInstance()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not create the " + key + " entrypoints", e);
        }
        return out;
    }

    /** The fabric.configDir system property, else config/ in the working directory. */
    public static Path getConfigDir() { return Path.of(System.getProperty("fabric.configDir", "config")); }
}
