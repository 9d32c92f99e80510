package com.dorranix.voxlib.libs.org.apache.commons.lang3.time;

import java.text.FieldPosition;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Interface for printing datetimes.
 *
 */
public interface DatePrinter {

    // Format methods
    /**
     * Formats a {@link java.util.Date} or a {@link java.util.Calendar}
     * object.
     *
     * @param obj
     *            The object to format.
     * @param toAppendTo
     *            The {@link StringBuffer} to append to.
     * @param pos
     *            A {@link java.text.FieldPosition} to identify a field in the
     *            formatted text.
     * @return The specified string buffer.
     */
    StringBuffer format(Object obj, StringBuffer toAppendTo,
            FieldPosition pos);

    /**
     * Formats a millisecond long value.
     *
     * @param millis
     *            The millisecond value to format.
     * @return The formatted value.
     */
    String format(long millis);

    /**
     * Formats a {@link Date} object.
     *
     * @param date
     *            The date to format.
     * @return The formatted value.
     */
    String format(Date date);

    /**
     * Formats a {@link Calendar} object.
     *
     * @param calendar
     *            The calendar to format.
     * @return The formatted value.
     */
    String format(Calendar calendar);

    /**
     * Formats a millisecond long value into the supplied {@link StringBuffer}.
     *
     * @param millis
     *            The millisecond value to format.
     * @param buf
     *            The buffer to format into.
     * @return The specified string buffer.
     */
    StringBuffer format(long millis, StringBuffer buf);

    /**
     * Formats a Date into the supplied {@link StringBuffer}.
     *
     * @param date
     *            The Date to format.
     * @param buf
     *            The buffer to format into.
     * @return The specified string buffer.
     */
    StringBuffer format(Date date, StringBuffer buf);

    /**
     * Formats a Calendar into the supplied {@link StringBuffer}.
     *
     * @param calendar
     *            The Calendar to format.
     * @param buf
     *            The buffer to format into.
     * @return The specified string buffer.
     */
    StringBuffer format(Calendar calendar, StringBuffer buf);

    // Accessors
    /**
     * Gets the pattern used by this formatter.
     *
     * @return The pattern, {@link java.text.SimpleDateFormat} compatible.
     */
    String getPattern();

    /**
     * Gets the time zone used by this formatter.
     * <p>
     * This zone is always used for {@link Date} formatting.
     * </p>
     *
     * @return The time zone used by this formatter, not null.
     */
    TimeZone getTimeZone();

    /**
     * Gets the locale used by this formatter.
     *
     * @return The locale used by this formatter, not null.
     */
    Locale getLocale();
}
