/*
 * Treats a material as a log when its enum name contains "LOG".
 */
package com.dorranix.voxlib.util;

import org.bukkit.Material;

public final class BlockUtil {

    private BlockUtil() {

    }

    public static boolean isLog(Material material) {
        return material.name().contains("LOG");
    }
}
