/*
 * Checks DescriptionManager against a fresh temporary plugin folder per test: descriptions.txt is
 * read as blocks headed by #Name, looked up without regard to case, wrapped to the configured line
 * length and prefixed with the configured colour.
 */
package com.dorranix.voxlib;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.ChatColor;
import org.bukkit.ServerStandIn;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DescriptionManagerTest {

    @TempDir
    Path folder;

    private DescriptionManager load() {
        JavaPlugin plugin = ServerStandIn.start().loadPlugin(new JavaPlugin() {}, "Shop", folder.toFile());
        return new DescriptionManager(plugin);
    }

    @Test
    void wrapsAndColorsEachNamedBlock() throws Exception {
        Files.writeString(folder.resolve("config.yml"), "description-color-code: '&7'\ndescription-line-length: 12\n");
        // A line length of 12 wraps the sword's text into more than two lines, each starting with
        // grey from &7. Joined back without colour, the words read exactly as written.
        Files.writeString(folder.resolve("descriptions.txt"), "#Sword\nA sharp blade that\ncuts through anything\n#Shield\nBlocks\n");
        DescriptionManager descriptions = load();

        String[] sword = descriptions.getDesc("SWORD");
        assertTrue(sword.length > 2);
        for (String line : sword) {
            assertTrue(line.startsWith(ChatColor.GRAY.toString()), line);
        }
        assertEquals("A sharp blade that cuts through anything", ChatColor.stripColor(String.join(" ", sword)));
        assertArrayEquals(new String[]{ChatColor.GRAY + "Blocks"}, descriptions.getDesc("shield"));
        // A name with no block gives null rather than an empty array.
        assertNull(descriptions.getDesc("bow"));
    }

    @Test
    void createsAMissingFile() {
        // With no descriptions.txt, a lookup gives null and the file is created in the plugin
        // folder.
        assertNull(load().getDesc("sword"));
        assertTrue(Files.exists(folder.resolve("descriptions.txt")));
    }
}
