/*
 * Tests BlockUtil.isLog on a log and a plank, and the coloured one-line output of
 * SingleLogFormatter.
 */
package com.dorranix.voxlib;

import static org.junit.jupiter.api.Assertions.*;

import com.dorranix.voxlib.util.BlockUtil;
import com.dorranix.voxlib.util.SingleLogFormatter;

import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class SmallUtilTest {

    @Test
    void logsByName() {
        assertTrue(BlockUtil.isLog(Material.OAK_LOG));
        assertFalse(BlockUtil.isLog(Material.OAK_PLANKS));
    }

    @Test
    void formatterKeepsTheRawMessage() {
        LogRecord record = new LogRecord(Level.WARNING, "lost {0}");
        record.setParameters(new Object[]{"sword"});
        String line = new SingleLogFormatter().format(record);
        assertTrue(line.startsWith(ChatColor.DARK_AQUA.toString()));
        // The parameters are not filled in, so "lost {0}" stays as written; the line starts with
        // DARK_AQUA, has the level in AQUA and the message in GREEN, and ends with CRLF.
        assertTrue(line.endsWith(ChatColor.AQUA + "WARNING " + ChatColor.GREEN + "lost {0}\r\n"), line);
    }
}
