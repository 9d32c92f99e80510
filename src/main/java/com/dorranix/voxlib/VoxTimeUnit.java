package com.dorranix.voxlib;

import java.util.ArrayList;
import java.util.List;

/**
 * Voxel time unit.
 * Used to determine specific time values (ticks, seconds, days, etc)
 **/
public enum VoxTimeUnit {
    /**
     * Values are in ticks at 20 per second: a month is 30 days (30 × 1728000 = 51840000), and a
     * year is 365 days (365 × 1728000 = 630720000).
     */
    YEAR(630720000L),

    MONTH(51840000L),

    DAY(1728000L),

    HOUR(72000L),

    MINUTE(1200L),

    SECOND(20L),

    // # TICK
    // -> Ticks are used in the minecraft API
    TICK(1L);

    long ticks;

    VoxTimeUnit(long ticks) {
        this.ticks = ticks;
    }

    /**
     * Gets the ticks this custom time unit represents
     *
     * These can be used to manually convert values, but the
     * fromMillis and toMillis functions are recommended.
     *
     * A VoxTimeUnit is an enum, for which ::values may
     * be used to get all the different available time units
     * which can be used to construct an array of the
     * time units for conversion or other usages.
     *
     * @return Ticks this time unit represents
     **/
    public long getTicks() {
        return this.ticks;
    }

    /**
     * Retrieve a VoxTimeUnit from the provided string
     *
     * DAY, Day and day as well as all other case combinations
     * will produce a VoxTimeUnit.DAY
     *
     * @param in the String representation of the time unit, case insensitive.
     **/
    public static VoxTimeUnit byName(String in) {
        in = in.toLowerCase();
        // An empty string gives TICK. A name starting "mo" gives MONTH; otherwise the first letter
        // decides the unit.
        if (in.length() == 0) {
            return TICK;
        }
        char c = in.charAt(0);
        if (c == 'y') {
            return YEAR;
        } else if (in.startsWith("mo")) {
            return MONTH;
        } else if (c == 'd') {
            return DAY;
        } else if (c == 'h') {
            return HOUR;
        } else if (c == 'm') {
            return MINUTE;
        } else if (c == 's') {
            return SECOND;
        } else {
            return TICK;
        }
    }

    /**
     * Gets the amount of ticks from a String representation of time.
     * eg: 1h for 1 hour; 1000t for 1000 ticks; 1m for 1 minute; etc
     *
     * @return An amount of ticks
     **/
    public static long getTicks(String in) {
        // The number before each suffix is converted and summed, so "1h30m" gives 72000 + 36000 =
        // 108000.
        long ticks = 0L;
        ticks += getTicks(in, "d");
        ticks += getTicks(in, "h");
        ticks += getTicks(in, "m");
        ticks += getTicks(in, "s");
        ticks += getTicks(in, "t");
        try {
            // A bare number such as "100" counts as ticks, and any other input throws here and
            // adds nothing.
            ticks += getTicks(in, "");
        } catch (Exception ignored) {
        }
        return ticks;
    }

    private static Long getTicks(String in, String type) {
        if (type.equals("")) {
            return Long.valueOf(in);
        }
        if (!in.contains(type)) return 0L;
        // Only the text before the first occurrence of the suffix is scanned, reading digits and
        // dots backwards from its end.
        String before = in.split(type)[0].trim();
        StringBuffer numStr = new StringBuffer();
        // Collect the number directly preceding the unit suffix
        for (int i = before.length() - 1; i >= 0; i--) {
            char c = before.charAt(i);
            if ((!Character.isDigit(c)) && (c != '.')) {
                break;
            }
            numStr.insert(0, c);
        }
        // If no digit or dot precedes the suffix, the string is empty and Double.valueOf throws
        // NumberFormatException.
        double number = Double.valueOf(numStr.toString());
        if (type.equalsIgnoreCase("d")) {
            return Math.round(number * DAY.getTicks());
        }
        if (type.equalsIgnoreCase("h")) {
            return Math.round(number * HOUR.getTicks());
        }
        if (type.equalsIgnoreCase("m")) {
            return Math.round(number * MINUTE.getTicks());
        }
        if (type.equalsIgnoreCase("s")) {
            return Math.round(number * SECOND.getTicks());
        }
        return Math.round(number);
    }

    /**
     * A tick is 50 ms, from 1000 ms divided by 20 ticks.
     */
    private static long MILLISECONDS_IN_TICK = 50L;

    public long toMillis(long amount) {
        // For example, MINUTE.toMillis(2) = 2 × 1200 × 50 = 120000.
        long ticks = amount * this.getTicks();
        return ticks * MILLISECONDS_IN_TICK;
    }

    public long fromMillis(long millis) {
        // Both divisions are integer, so partial units are dropped: SECOND.fromMillis(1999) gives
        // 39 ticks, then 1.
        long ticks = millis / MILLISECONDS_IN_TICK;
        return ticks / this.getTicks();
    }


    public String toPrettyString(long amount) {
        // Splits into the largest units first and leaves out zero parts, so
        // HOUR.toPrettyString(25) gives "1d1h" and 0 gives "".
        long duration = amount * getTicks();
        int years = (int) Math.floor(duration / YEAR.getTicks());
        duration -= (years * YEAR.getTicks());
        int months = (int) Math.floor(duration / MONTH.getTicks());
        duration -= (months * MONTH.getTicks());
        int days = (int) Math.floor(duration / DAY.getTicks());
        duration -= (days * DAY.getTicks());
        int hours = (int) Math.floor(duration / HOUR.getTicks());
        duration -= (hours * HOUR.getTicks());
        int minutes = (int) Math.floor(duration / MINUTE.getTicks());
        duration -= (minutes * MINUTE.getTicks());
        int seconds = (int) Math.ceil(duration / SECOND.getTicks());
        StringBuilder s = new StringBuilder();
        if (years > 0) s = s.append(years).append('Y');
        if (months > 0) s = s.append(months).append('M');
        if (days > 0) s = s.append(days).append('d');
        if (hours > 0) s = s.append(hours).append('h');
        if (minutes > 0) s = s.append(minutes).append('m');
        if (seconds > 0) s = s.append(seconds).append("s");
        return s.toString();
    }

    public String toPrettyStringLong(long amount) {
        // Same breakdown as toPrettyString, but each part is named in words.
        long duration = amount * getTicks();
        int years = (int) Math.floor(duration / YEAR.getTicks());
        duration -= (years * YEAR.getTicks());
        int months = (int) Math.floor(duration / MONTH.getTicks());
        duration -= (months * MONTH.getTicks());
        int days = (int) Math.floor(duration / DAY.getTicks());
        duration -= (days * DAY.getTicks());
        int hours = (int) Math.floor(duration / HOUR.getTicks());
        duration -= (hours * HOUR.getTicks());
        int minutes = (int) Math.floor(duration / MINUTE.getTicks());
        duration -= (minutes * MINUTE.getTicks());
        int seconds = (int) Math.ceil(duration / SECOND.getTicks());
        List<String> times = new ArrayList<>();
        if (years > 0) times.add(years + " Years");
        if (months > 0) times.add(months + " Months");
        if (days > 0) times.add(days + " Days");
        if (hours > 0) times.add(hours + " Hours");
        if (minutes > 0) times.add(minutes + " Minutes");
        if (seconds > 0) times.add(seconds + " Seconds");

        return StringUtils.formatToString(times);
    }

}
