/*
 * Tests how VoxTimeUnit parses duration text into ticks, finds units by name, and converts to
 * milliseconds and pretty text.
 */
package com.dorranix.voxlib;

import static com.dorranix.voxlib.VoxTimeUnit.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class VoxTimeUnitTest {

    @Test
    void ticksFromText() {
        // At 20 ticks a second, 1h is 72000 and 30m is 36000, 108000 in all, and 2d is 3456000.
        assertEquals(108000L, getTicks("1h30m"));
        assertEquals(3456000L, getTicks("2d"));
        assertEquals(10L, getTicks("10t"));
        // A bare number counts as ticks, text with no number gives 0, and a unit letter without a
        // valid number throws.
        assertEquals(100L, getTicks("100"));
        assertEquals(0L, getTicks("abc"));
        assertThrows(NumberFormatException.class, () -> getTicks("xh"));
    }

    @Test
    void unitByName() {
        // Plural names and any letter case are accepted, and an empty name gives TICK.
        assertEquals(YEAR, byName("years"));
        assertEquals(MONTH, byName("Month"));
        assertEquals(MINUTE, byName("minute"));
        assertEquals(DAY, byName("d"));
        assertEquals(HOUR, byName("hour"));
        assertEquals(SECOND, byName("s"));
        assertEquals(TICK, byName("t"));
        assertEquals(TICK, byName(""));
    }

    @Test
    void millisAndPrettyText() {
        assertEquals(120000L, MINUTE.toMillis(2));
        // fromMillis rounds down, so 1999 ms is 1 second.
        assertEquals(1L, SECOND.fromMillis(1999));
        assertEquals(5L, YEAR.fromMillis(YEAR.toMillis(5)));
        // Zero parts are left out: 25 hours is 1d1h, and 0 seconds gives an empty string.
        assertEquals("1d1h", HOUR.toPrettyString(25));
        assertEquals("1Y2M", DAY.toPrettyString(425));
        assertEquals("", SECOND.toPrettyString(0));
        // 90030 seconds is 86400 (1 day) plus 3600 (1 hour) plus 30 seconds; the zero minutes are
        // skipped.
        assertEquals("1 Days, 1 Hours, 30 Seconds", SECOND.toPrettyStringLong(90030));
    }
}
