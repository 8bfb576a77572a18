// Stand-in for the Cloth Config screen that AutoConfig builds.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.annotation.ConfigEntry;

import net.minecraft.class_437;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Lists a config's entries, takes edits within their bounds and saves them through the holder. */
public final class ConfigScreen extends class_437 {
    private final ConfigHolder<?> holder;
    private final Map<Field, Object> edits = new LinkedHashMap<>();

    ConfigScreen(ConfigHolder<?> holder, class_437 parent) {
        super(parent);
        this.holder = holder;
    }

    /** Each entry as "name: value", with "(min-max)" after a bounded one. */
    public List<String> entries() throws IllegalAccessException {
        List<String> out = new ArrayList<>();
        for (Field f : holder.type.getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            ConfigEntry.BoundedDiscrete b = f.getAnnotation(ConfigEntry.BoundedDiscrete.class);
            out.add(f.getName() + ": " + edits.getOrDefault(f, f.get(holder.getConfig()))
                    + (b == null ? "" : " (" + b.min() + "-" + b.max() + ")"));
        }
        return out;
    }

    /** Takes an edit of the entry named field; a value outside its bounds is refused. */
    public boolean set(String field, Object value) throws NoSuchFieldException {
        Field f = holder.type.getField(field);
        ConfigEntry.BoundedDiscrete b = f.getAnnotation(ConfigEntry.BoundedDiscrete.class);
        if (b != null && (((Number) value).longValue() < b.min() || ((Number) value).longValue() > b.max())) return false;
        edits.put(f, value);
        return true;
    }

    /** Writes the edits into the config and saves it through the holder. */
    public void save() throws IllegalAccessException {
        for (Map.Entry<Field, Object> e : edits.entrySet()) e.getKey().set(holder.getConfig(), e.getValue());
        edits.clear();
        holder.save();
    }
}
