/*
 * Deep-copies a config section, under its own name, into another section, replacing whatever was
 * there.
 */
package com.dorranix.voxlib.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.MemorySection;

public class YAMLUtil {

	public static void copySection(ConfigurationSection source, ConfigurationSection destRoot) {
		// Setting null first removes any old value at that name, so no stale keys survive.
		destRoot.set(source.getName(), null);
		ConfigurationSection dest = destRoot.createSection(source.getName());
		for (String key : source.getKeys(false)) {
			Object value = source.get(key);
			if (value instanceof MemorySection) {
				// Nested sections recurse into the new copy, and lists go into new ArrayLists so
				// editing one list leaves the other alone.
				copySection(source.getConfigurationSection(key), dest);
			} else if (value instanceof List) {
				dest.set(key, new ArrayList<>((List<?>) value));
			} else {
				dest.set(key, value);
			}
		}
	}

}
