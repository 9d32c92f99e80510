/*
 * Checks CommandUtil's paging of message lines into pages with a footer, and its fuzzy matching of
 * command arguments against a display name.
 */
package com.dorranix.voxlib;

import static com.dorranix.voxlib.util.CommandUtil.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

class CommandUtilTest {

    private static List<String> lines(int count) {
        List<String> lines = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            lines.add("line " + i);
        }
        return lines;
    }

    @Test
    void pagesWithFooter() {
        String[] second = getPaginatedEntries(lines(25), 2, 10);
        assertEquals(11, second.length);
        assertEquals("line 11", second[0]);
        assertEquals(ChatColor.DARK_GRAY + "Page: (2/3)", second[10]);
        String[] last = getPaginatedEntries(lines(25), 3, 10);
        assertEquals(6, last.length);
        assertEquals("line 25", last[4]);
    }

    @Test
    void pagesOutOfRangeClamp() {
        assertEquals(ChatColor.DARK_GRAY + "Page: (1/3)", getPaginatedEntries(lines(25), 0, 10)[10]);
        assertEquals("line 21", getPaginatedEntries(lines(25), 9, 10)[0]);
        assertArrayEquals(new String[]{"line 1", "line 2"}, getPaginatedEntries(lines(2), 0, 10));
        assertEquals(0, getPaginatedEntries(lines(0), 1, 10).length);
    }

    @Test
    void fuzzyEqualsIgnoresColorCaseAndLeadingArgs() {
        // fuzzyEquals compares the arguments from the given index onward. From index 2, "iron
        // SWORD" matches red "Iron Sword" once colour and case are ignored. From index 4 nothing
        // is left, which matches an empty string. Null arguments do not match.
        String[] args = {"shop", "buy", "iron", "SWORD"};
        assertTrue(fuzzyEquals(args, 2, ChatColor.RED + "Iron Sword"));
        assertFalse(fuzzyEquals(args, 1, "Iron Sword"));
        assertTrue(fuzzyEquals(args, 4, ""));
        assertFalse(fuzzyEquals(null, 0, ""));
    }
}
