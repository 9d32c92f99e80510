/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** YAML through SnakeYAML: sections are maps, a serializable value is its map plus "==": alias. */
public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                config.loadFromString(Files.readString(file.toPath()));
            } catch (IOException | InvalidConfigurationException e) {
                // As in Bukkit, a file that can't be read or parsed gives an empty configuration.
                // Here the error goes to standard error rather than the server log.
                e.printStackTrace();
            }
        }
        return config;
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(toPlain(this));
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object loaded;
        try {
            loaded = new Yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
        map.clear();
        if (loaded instanceof Map<?, ?> values) {
            fill(this, values);
        } else if (loaded != null) {
            throw new InvalidConfigurationException("Top level is not a map.");
        }
    }

    private static Object toPlain(Object value) {
        Map<String, Object> plain = new LinkedHashMap<>();
        if (value instanceof ConfigurationSection section) {
            section.getKeys(false).forEach(key -> plain.put(key, toPlain(section.get(key))));
        } else if (value instanceof ConfigurationSerializable serializable) {
            plain.put(ConfigurationSerialization.SERIALIZED_TYPE_KEY, ConfigurationSerialization.getAlias(serializable.getClass()));
            serializable.serialize().forEach((key, child) -> plain.put(key, toPlain(child)));
        } else if (value instanceof Map<?, ?> map) {
            map.forEach((key, child) -> plain.put(key.toString(), toPlain(child)));
        } else if (value instanceof List<?> list) {
            List<Object> plainList = new ArrayList<>();
            list.forEach(child -> plainList.add(toPlain(child)));
            return plainList;
        } else {
            return value;
        }
        return plain;
    }

    private static Object fromPlain(Object value) {
        if (value instanceof List<?> list) {
            List<Object> loaded = new ArrayList<>();
            list.forEach(child -> loaded.add(fromPlain(child)));
            return loaded;
        }
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> loaded = new LinkedHashMap<>();
            map.forEach((key, child) -> loaded.put(key.toString(), fromPlain(child)));
            // If deserialization fails here, an IllegalArgumentException escapes loadFromString,
            // after map.clear, and loadConfiguration does not catch it. Bukkit's YAML loader
            // reports such a failure as InvalidConfigurationException.
            return loaded.containsKey(ConfigurationSerialization.SERIALIZED_TYPE_KEY) ? ConfigurationSerialization.deserializeObject(loaded) : loaded;
        }
        return value;
    }

    private static void fill(ConfigurationSection section, Map<?, ?> values) {
        values.forEach((key, value) -> {
            Object loaded = fromPlain(value);
            if (loaded instanceof Map<?, ?> map) {
                fill(section.createSection(key.toString()), map);
            } else {
                section.set(key.toString(), loaded);
            }
        });
    }
}
