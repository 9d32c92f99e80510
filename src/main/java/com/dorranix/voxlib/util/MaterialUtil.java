/*
 * Turns a list of material names into materials, uppercasing each name first.
 */
package com.dorranix.voxlib.util;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;

public class MaterialUtil {

    public static List<Material> fromStringList(List<String> stringMats) {
        // An unknown name makes valueOf throw IllegalArgumentException, which ends the whole
        // conversion.
        return stringMats.stream()
                .map(string -> Material.valueOf(string.toUpperCase()))
                .filter(mat -> mat != null)
                .collect(Collectors.toCollection(ArrayList::new));
    }
}
