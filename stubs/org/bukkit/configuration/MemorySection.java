/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

/** A section of values kept in insertion order; child sections are MemorySections. */
public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final String path;

    protected MemorySection(String path) {
        this.path = path;
    }

    /** The section that holds the last key of the path, made on the way when create is set. */
    private MemorySection holder(String path, boolean create) {
        MemorySection section = this;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.map.get(keys[i]);
            if (!(child instanceof MemorySection)) {
                if (!create) {
                    return null;
                }
                child = section.createSection(keys[i]);
            }
            section = (MemorySection) child;
        }
        return section;
    }

    private static String lastKey(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    /** Only the section's own keys are kept here, deep or not. */
    @Override
    public Set<String> getKeys(boolean deep) {
        // Bukkit's MemorySection with deep set to true also lists nested paths such as "a.b",
        // while this stub ignores the flag.
        return new LinkedHashSet<>(map.keySet());
    }

    @Override
    public boolean contains(String path) {
        return get(path) != null;
    }

    @Override
    public String getName() {
        return lastKey(path);
    }

    @Override
    public Object get(String path) {
        MemorySection holder = holder(path, false);
        return holder == null ? null : holder.map.get(lastKey(path));
    }

    @Override
    public void set(String path, Object value) {
        MemorySection holder = holder(path, value != null);
        if (holder == null) {
            return;
        }
        if (value == null) {
            holder.map.remove(lastKey(path));
        } else {
            holder.map.put(lastKey(path), value);
        }
    }

    @Override
    public ConfigurationSection createSection(String path) {
        MemorySection holder = holder(path, true);
        String key = lastKey(path);
        MemorySection section = new MemorySection(holder.path.isEmpty() ? key : holder.path + "." + key);
        holder.map.put(key, section);
        return section;
    }

    @Override
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    @Override
    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    @Override
    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    @Override
    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    @Override
    public boolean isList(String path) {
        return get(path) instanceof List;
    }

    @Override
    public List<String> getStringList(String path) {
        List<String> strings = new ArrayList<>();
        if (get(path) instanceof List<?> list) {
            for (Object value : list) {
                // This stub turns any other non-null element into a string through toString.
                // Bukkit's getStringList keeps only strings and primitive wrappers such as numbers
                // and booleans.
                if (value != null && !(value instanceof Map) && !(value instanceof List)) {
                    strings.add(value.toString());
                }
            }
        }
        return strings;
    }

    @Override
    public ItemStack getItemStack(String path) {
        return get(path) instanceof ItemStack item ? item : null;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }
}
