/*
 * Checks the config helpers on YAML parsed from strings: colour-translated strings and string
 * lists, material names read without regard to case into lists or single values, percent chances,
 * and copying one section into another configuration.
 */
package com.dorranix.voxlib;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorranix.voxlib.util.ConfigUtil;
import com.dorranix.voxlib.util.MaterialUtil;
import com.dorranix.voxlib.util.YAMLUtil;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class ConfigUtilTest {

    private static YamlConfiguration config(String yaml) throws Exception {
        YamlConfiguration config = new YamlConfiguration();
        config.loadFromString(yaml);
        return config;
    }

    @Test
    void colorizedStrings() throws Exception {
        YamlConfiguration config = config("title: '&cShop'\nlines:\n- '&aOne'\n- Two\n");
        assertEquals(ChatColor.RED + "Shop", ConfigUtil.getColorizedString(config, "title"));
        // A missing key gives null for a string but an empty list for a string list.
        assertNull(ConfigUtil.getColorizedString(config, "missing"));
        assertEquals(List.of(ChatColor.GREEN + "One", "Two"), ConfigUtil.getColorizedStringList(config, "lines"));
        assertEquals(List.of(), ConfigUtil.getColorizedStringList(config, "missing"));
    }

    @Test
    void materialsAndChances() throws Exception {
        YamlConfiguration config = config("blocks:\n- stone\n- Dirt\nsingle: oak_log\nbad: nothing\n");
        // "Dirt" still resolves to DIRT, so case in material names does not matter.
        assertEquals(List.of(STONE, DIRT), ConfigUtil.getMaterials(config, "blocks"));
        // A key holding a single string still yields a list, and that list accepts further
        // additions.
        List<org.bukkit.Material> single = ConfigUtil.getMaterials(config, "single");
        single.add(APPLE);
        assertEquals(List.of(OAK_LOG, APPLE), single);
        assertEquals(OAK_LOG, ConfigUtil.getMaterial(config, "single"));
        // An unknown material name throws IllegalArgumentException, while a missing key throws
        // NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> ConfigUtil.getMaterial(config, "bad"));
        assertThrows(NullPointerException.class, () -> ConfigUtil.getMaterial(config, "missing"));
        // "25%" becomes the fraction 0.25.
        assertEquals(0.25, ConfigUtil.getChance("25%"));
        assertEquals(List.of(BREAD), MaterialUtil.fromStringList(List.of("bread")));
    }

    @Test
    void copySectionCopiesNestedSectionsAndLists() throws Exception {
        YamlConfiguration source = config("shop:\n  name: Main\n  stock:\n    apples: 3\n  tags:\n  - food\n");
        YamlConfiguration dest = config("shop:\n  old: true\n");
        // The destination already has a shop section with the key old, so this checks what the
        // copy does to existing content.
        YAMLUtil.copySection(source.getConfigurationSection("shop"), dest);

        ConfigurationSection copy = dest.getConfigurationSection("shop");
        // Only name, stock and tags remain, in the source's order, so the old key is gone after
        // the copy.
        assertEquals(List.of("name", "stock", "tags"), List.copyOf(copy.getKeys(false)));
        assertEquals(3, dest.getInt("shop.stock.apples"));
        // The nested section and the list are new objects, not shared with the source, so editing
        // the copy leaves the source unchanged.
        assertNotSame(source.getConfigurationSection("shop.stock"), copy.getConfigurationSection("stock"));
        assertNotSame(source.get("shop.tags"), copy.get("tags"));
        assertEquals(List.of("food"), copy.getStringList("tags"));
    }
}
