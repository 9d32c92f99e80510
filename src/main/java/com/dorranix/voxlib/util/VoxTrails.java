/*
 * Loads named trails from a config section, one VoxTrail per child section under its key, and
 * looks them up by name; an unknown name gives null.
 */
package com.dorranix.voxlib.util;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class VoxTrails {

	private Map<String, VoxTrail> voxTrailMap = new HashMap<>();

	public VoxTrails(ConfigurationSection section) {
		for (String key : section.getKeys(false)) {
			ConfigurationSection trailSection = section.getConfigurationSection(key);
			VoxTrail voxTrail = VoxTrail.fromConfig(trailSection);
			voxTrailMap.put(key, voxTrail);
		}
	}

	public VoxTrail getVoxTrail(String name) {
		return voxTrailMap.get(name);
	}

}
