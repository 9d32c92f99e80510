/*
 * Holds firework effect settings and builds the Bukkit FireworkEffect from them on demand.
 * fromConfig reads a section's flicker, trail, type and comma-separated color lists into a new
 * instance, parsing each color with hexToColor, and getFireworkEffect then builds the effect once
 * and reuses it.
 */
package com.dorranix.voxlib.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.configuration.ConfigurationSection;

public class VoxFireworkEffect {

	private boolean flicker;
	private boolean trail;
	private FireworkEffect.Type type;
	private List<Color> colors;
	private List<Color> fadeColors;

	public VoxFireworkEffect(
		boolean flicker,
		boolean trail,
		FireworkEffect.Type type,
		List<Color> colors,
		List<Color> fadeColors
	) {
		this.flicker = flicker;
		this.trail = trail;
		this.type = type;
		this.colors = colors;
		this.fadeColors = fadeColors;
	}

	/**
	 * Built on the first call to getFireworkEffect and returned by every later call, so changes to
	 * the color lists after that call don't reach it.
	 */
	private FireworkEffect cached = null;
	public FireworkEffect getFireworkEffect() {
		if (cached == null) {
			cached = FireworkEffect.builder()
					.flicker(flicker)
					.trail(trail)
					.with(type)
					.withColor(colors)
					.withFade(fadeColors)
					.build();
		}
		return cached;
	}

	/**
	 * Accepts "#", "0x" or bare hex of 6 or 3 digits and returns null for other lengths; a non-hex
	 * digit makes parseInt throw. Each pair or digit fills the next byte, first at the lowest,
	 * which fromBGR reads as red: "ff8000" gives 0x0080FF, red 255, green 128, blue 0. With 3
	 * digits each is multiplied by 16, so "f80" gives red 240, green 128, blue 0.
	 */
	public static Color hexToColor(String hex) {
		if (hex.startsWith("#")) {
			hex = hex.substring(1);
		}
		if (hex.indexOf("x") != -1) {
			hex = hex.substring(hex.indexOf("x") + 1);
		}
		if (hex.length() != 6 && hex.length() != 3) {
			return null;
		}
		int sz = hex.length() / 3;
		int mult = 1 << ((2 - sz) * 4);
		int x = 0, i = 0;
		for (int z = 0; z < hex.length(); z+=sz) {
			x |= mult * Integer.parseInt(hex.substring(z, z + sz), 16) << (i++ * 8);
		}
		return Color.fromBGR(x & 0x00ffffff);
	}

	public static VoxFireworkEffect fromConfig(ConfigurationSection section) {
		boolean flicker = section.getBoolean("flicker", false);
		boolean trail = section.getBoolean("trail", false);
		FireworkEffect.Type fireworkType = null;
		try {
			// Numeric codes 1 to 4 map to BALL_LARGE, STAR, CREEPER and BURST; any other number
			// leaves the type unset.
			int type = section.getInt("type");
			if (type == 1) {
				fireworkType = FireworkEffect.Type.BALL_LARGE;
			} else if (type == 2) {
				fireworkType = FireworkEffect.Type.STAR;
			} else if (type == 3) {
				fireworkType = FireworkEffect.Type.CREEPER;
			} else if (type == 4) {
				fireworkType = FireworkEffect.Type.BURST;
			}
		} catch (Exception e) {
		}
		if (fireworkType == null) {
			try {
				// Otherwise the value is tried as a constant name such as "BURST"; a missing or
				// unknown name falls through to BALL below.
				fireworkType = FireworkEffect.Type.valueOf(section.getString("type"));
			} catch (IllegalArgumentException | NullPointerException e) {
			}
		}
		if (fireworkType == null) {
			fireworkType = FireworkEffect.Type.BALL;
		}
		List<Color> colors = new ArrayList<>();
		if (section.contains("colors")) {
			// A comma-separated list of hex colors, each trimmed and parsed by hexToColor; one it
			// can't read is left out.
			for (String colorString : section.getString("colors").split(",")) {
				Color color = hexToColor(colorString.trim());
				if (color != null) {
					colors.add(color);
				}
			}
		}
		List<Color> fadeColors = new ArrayList<>();
		if (section.contains("fade-colors")) {
			// Fade colors are parsed like colors, and a missing key leaves either list empty.
			for (String colorString : section.getString("fade-colors").split(",")) {
				Color color = hexToColor(colorString.trim());
				if (color != null) {
					fadeColors.add(color);
				}
			}
		}
		return new VoxFireworkEffect(
			flicker,
			trail,
			fireworkType,
			colors,
			fadeColors
		);
	}

}
