package com.dorranix.voxlib.util;

import java.util.List;

import org.bukkit.ChatColor;

public class CommandUtil {

    /**
     * Returns one 1-based page of lines; pages past the end clamp to the last, pages below 1 to
     * the first. With more than one page, a footer line is appended as an extra last entry.
     */
    public static String[] getPaginatedEntries(
            List<String> all,
            int page,
            int perPage) {
        // E.g. 25 lines at 10 per page give 3 pages, the last holding 5 lines.
        int maxPages = (int) Math.ceil(((double) all.size() / perPage));

        if (page > maxPages) {
            page = maxPages;
        }
        if (page < 1) {
            page = 1;
        }
        int index = page - 1;
        int startIndex = index * perPage;

        int size = Math.min(perPage, all.size()); //amount in page

        // A last page that divides evenly keeps the full perPage size.
        if (page == maxPages) {
            int remainder = all.size() % perPage;
            if (remainder != 0) {
                size = remainder;
            }
        }

        String[] entries;
        if (maxPages > 1) {
            entries = new String[size + 1];
            entries[size] = ChatColor.DARK_GRAY + "Page: (" + page + "/" + maxPages + ")";
        } else {
            entries = new String[size];
        }

        for (int i = 0; i < size; i++) {
            entries[i] = all.get(i + startIndex);
        }

        return entries;
    }

    /**
     * Compares the joined arguments with a string, ignoring case and colors.
     *
     * @param args       all arguments including sub commands
     * @param startIndex the start index of args
     * @param lookFor    string to do comparison with
     * @return is equal
     */
    public static boolean fuzzyEquals(String[] args, int startIndex, String lookFor) {
        if (lookFor == null || args == null) {
            return false;
        }

        // Only lookFor loses its colors; the arguments are compared as typed.
        lookFor = ChatColor.stripColor(lookFor);

        StringBuilder stringBuilder = new StringBuilder();
        // A startIndex at or past the end compares against an empty string.
        for (int i = startIndex; i < args.length; i++) {
            stringBuilder.append(args[i]);
            if (i < args.length - 1) {
                stringBuilder.append(' ');
            }
        }

        String input = stringBuilder.toString();
        return lookFor.equalsIgnoreCase(input);
    }

}
