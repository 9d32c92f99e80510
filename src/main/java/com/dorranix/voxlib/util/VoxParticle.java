/*
 * Describes one particle effect read from config and spawns it at a location. fromConfig picks the
 * particle type and reads distance, spread, count and speed with defaults, and play spawns that
 * many particles a little above the given spot. A class-wide flag, read and set through isEnabled
 * and setEnabled, is shared by all instances.
 */
package com.dorranix.voxlib.util;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.configuration.ConfigurationSection;

public class VoxParticle {

	private static boolean enabled = true;

	private final Particle particle;
	private final Object data;
	private final int radius;
	private final int amount;
	/**
	 * Serves as both the x and z offset when spawning, while vertSpread is the y offset.
	 */
	private final float horizSpread;
	private final float vertSpread;
	private final float speed;

	public VoxParticle(Particle particle, Object data, int radius, int amount, float horizSpread, float vertSpread, float speed) {
		this.particle = particle;
		this.data = data;
		this.radius = radius;
		this.amount = amount;
		this.horizSpread = horizSpread;
		this.vertSpread = vertSpread;
		this.speed = speed;
	}

	public VoxParticle(Particle particle, Object data, int radius, int amount, Object dataBlock, float horizSpread, float vertSpread, float speed) {
		this.particle = particle;
		this.data = data;
		this.radius = radius;
		this.amount = amount;
		this.horizSpread = horizSpread;
		this.vertSpread = vertSpread;
		this.speed = speed;
	}

	public static VoxParticle fromConfig(ConfigurationSection configurationSection) {
		Particle particle;
		// The type comes from "particle-name" if present, else from the section's own name in
		// upper case, so a section called flame gives FLAME; a name with no matching constant
		// throws IllegalArgumentException.
		if (configurationSection.contains("particle-name")) {
			particle = Particle.valueOf(configurationSection.getString("particle-name"));
		} else {
			particle = Particle.valueOf(configurationSection.getName().toUpperCase());
		}
		Object data = null;
		Object dataBlock = null;
		// The first key found among radius, render-distance and player-distance wins; -1 when none
		// is set.
		int radius = -1;
		if (configurationSection.contains("radius")) {
			radius = configurationSection.getInt("radius");
		} else if (configurationSection.contains("render-distance")) {
			radius = configurationSection.getInt("render-distance");
		} else if (configurationSection.contains("player-distance")) {
			radius = configurationSection.getInt("player-distance");
		}
		float horizSpread = 0;
		float vertSpread = 0;
		// max-offset sets both spreads, then horiz-spread and vert-spread each override one:
		// max-offset 0.5 with vert-spread 1 gives 0.5 across and 1 up.
		if (configurationSection.contains("max-offset")) {
			horizSpread = (float) configurationSection.getDouble("max-offset");
			vertSpread = horizSpread;
		}
		if (configurationSection.contains("horiz-spread")) {
			horizSpread = (float) configurationSection.getDouble("horiz-spread");
		}
		if (configurationSection.contains("vert-spread")) {
			vertSpread = (float) configurationSection.getDouble("vert-spread");
		}
		// Without these keys amount is 1 and speed is 0.
		int amount = 1;
		if (configurationSection.contains("amount")) {
			amount = configurationSection.getInt("amount");
		}
		float speed = 0;
		if (configurationSection.contains("speed")) {
			speed = (float) configurationSection.getDouble("speed");
		}
		// data and dataBlock are both null when read from config.
		return new VoxParticle(particle, data, radius, amount, dataBlock, horizSpread, vertSpread, speed);
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean enabled) {
		VoxParticle.enabled = enabled;
	}

	public void play(Location loc) {
		// Location.add changes the passed Location itself and returns it, so the caller's location
		// also ends up 0.6 higher.
		loc = loc.add(0, 0.6, 0);
		try {
			// The final true forces the particles to be shown.
			loc.getWorld().spawnParticle(particle, loc, amount, horizSpread, vertSpread, horizSpread, speed, data, true);
		} catch (IllegalArgumentException e) {
			// Retried without data, unless it had none: a particle that needs data is then not shown.
			if (data != null) {
				loc.getWorld().spawnParticle(particle, loc, amount, horizSpread, vertSpread, horizSpread, speed, null, true);
			}
		} catch (NullPointerException e) {
		}
	}
}
