/*
 * Attaches a particle trail to an entity, with each particle repeating on its own timer at its
 * configured interval in ticks. The scheduled tasks are stored as entity metadata under the key
 * from trailName, which lets addToEntity skip an entity that already has this trail and lets
 * remove find and cancel them. fromConfig builds the map from one child section per particle.
 */
package com.dorranix.voxlib.util;

import com.dorranix.voxlib.VoxTimeUnit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class VoxTrail {

	private Map<VoxParticle, Long> particleLongMap;

	public VoxTrail(Map<VoxParticle, Long> particleLongMap) {
		this.particleLongMap = particleLongMap;
	}

	/**
	 * Metadata key taken from the map's hash; VoxParticle defines no equals or hashCode, so the
	 * key depends on these particle instances and their intervals.
	 */
	private String trailName() {
		return "p-" + particleLongMap.hashCode();
	}

	public void addToEntity(final Entity e, final Plugin plugin) {
		// An entity already carrying this key keeps its existing tasks, so adding twice doesn't
		// double the particles.
		if (e.hasMetadata(trailName())) return;
		Set<BukkitTask> trailTasks = new HashSet<>();
		for (final VoxParticle voxParticle : particleLongMap.keySet()) {
			long interval = particleLongMap.get(voxParticle);
			BukkitTask bukkitTask = new BukkitRunnable() {
				@Override
				public void run() {
					// Once the entity is no longer valid, the first task to notice cancels all of
					// this trail's tasks, itself included.
					if (!e.isValid()) {
						remove(e, plugin);
						return;
					}
					voxParticle.play(e.getLocation());
				}
			}.runTaskTimer(plugin, interval, interval);
			trailTasks.add(bukkitTask);
		}
		e.setMetadata(trailName(), new FixedMetadataValue(plugin, trailTasks));
	}

	public void remove(Entity e, Plugin plugin) {
		if (!e.hasMetadata(trailName())) return;

		// Reads the first metadata value under the key, the task set stored by addToEntity.
		Set<BukkitTask> trailTasks = (Set<BukkitTask>) e.getMetadata(trailName()).get(0).value();
		for (BukkitTask bukkitTask : trailTasks) {
			bukkitTask.cancel();
		}
		e.removeMetadata(trailName(), plugin);
	}

	public static VoxTrail fromConfig(ConfigurationSection section) {
		Map<VoxParticle, Long> particleLongMap = new HashMap<>();
		for (String key : section.getKeys(false)) {
			// Every child key must be a section holding one particle's settings.
			ConfigurationSection particleSection = section.getConfigurationSection(key);
			// Default interval is 5 ticks; "ticks" wins over "time", and either is read as text by
			// VoxTimeUnit.getTicks.
			long ticks = 5;
			if (particleSection.contains("ticks")) {
				ticks = VoxTimeUnit.getTicks(particleSection.getString("ticks"));
			} else if (particleSection.contains("time")) {
				ticks = VoxTimeUnit.getTicks(particleSection.getString("time"));
			}
			VoxParticle voxParticle = VoxParticle.fromConfig(particleSection);
			particleLongMap.put(voxParticle, ticks);
		}
		return new VoxTrail(particleLongMap);
	}

}
