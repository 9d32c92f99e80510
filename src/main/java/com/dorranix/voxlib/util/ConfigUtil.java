/*
 * Converts values read from a configuration section into colored strings, materials and fractions.
 */
package com.dorranix.voxlib.util;

import com.dorranix.voxlib.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class ConfigUtil {

    public static String getColorizedString(ConfigurationSection baseSection, String name) {
        String string = baseSection.getString(name);

        if (string == null) {
            return null;
        }

        return StringUtils.color(string);
    }

    public static List<String> getColorizedStringList(ConfigurationSection baseSection, String name) {
        List<String> strings = baseSection.getStringList(name);

        if (strings == null) {
            return null;
        }

        return StringUtils.colorize(strings);
    }

    /**
     * A list value is parsed entry by entry; any other value is read as one material and wrapped
     * in a mutable one-element list.
     */
    public static List<Material> getMaterials(ConfigurationSection baseSection, String name) {
        if (baseSection.isList(name)) {
            return MaterialUtil.fromStringList(baseSection.getStringList(name));
        }

        return Stream.of(getMaterial(baseSection, name)).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * The name is uppercased first, so lowercase config values work; an unknown name throws
     * IllegalArgumentException from valueOf.
     */
    public static Material getMaterial(ConfigurationSection baseSection, String name) {
        return Material.valueOf(baseSection.getString(name).toUpperCase());
    }

    /**
     * Strips percent signs and divides by 100, so "25%" and "25" both give 0.25.
     */
    public static double getChance(String in) {
        return Double.valueOf(in.replace("%", "")) / 100;
    }
}
