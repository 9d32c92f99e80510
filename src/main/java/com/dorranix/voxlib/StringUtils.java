/*
 * Small chat-text helpers: translate & colour codes in one string or in each string of a list, and
 * join parts with commas.
 */
package com.dorranix.voxlib;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class StringUtils {

    /**
     * Translates & colour codes, so "&aHi" becomes green "Hi".
     */
    public static String color(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    /**
     * Builds a new list in the same order and only reads the input, so an empty list gives an
     * empty list.
     */
    public static List<String> colorize(List<String> strings) {
        List<String> colored = new ArrayList<>();
        for (String string : strings) {
            colored.add(color(string));
        }
        return colored;
    }

    /**
     * Joins the parts with ", ".
     */
    public static String formatToString(List<String> parts) {
        // An empty list gives an empty string, and a single part comes back with no separator.
        return String.join(", ", parts);
    }
}
