package com.dorranix.voxlib.libs.org.apache.commons.lang3.time;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Interface for date parsing objects.
 *
 */
public interface DateParser {

    /**
     * Equivalent to DateFormat.parse(String). See {@link java.text.DateFormat}
     * for more information.
     *
     * @param source
     *            A {@code String} whose beginning should be parsed.
     * @return A {@code Date} parsed from the string.
     * @throws ParseException
     *             If the beginning of the specified string cannot be parsed.
     */
    Date parse(String source) throws ParseException;

    /**
     * Equivalent to DateFormat.parse(String, ParsePosition). See
     * {@link java.text.DateFormat} for more information.
     *
     * @param source
     *            A {@code String}, part of which should be parsed.
     * @param pos
     *            A {@code ParsePosition} object with index and error index
     *            information as described above.
     * @return A {@code Date} parsed from the string. In case of error, returns
     *         null.
     * @throws NullPointerException
     *             if {@code pos} is null.
     */
    Date parse(String source, ParsePosition pos);

    // Accessors
    /**
     * Gets the pattern used by this parser.
     *
     * @return The pattern, {@link java.text.SimpleDateFormat} compatible.
     */
    String getPattern();

    /**
     * Gets the time zone used by this parser.
     *
     * <p>
     * The default {@link java.util.TimeZone} for this instance of the Java
     * virtual machine is used unless a {@code TimeZone} is specified at
     * construction.
     * </p>
     *
     * @return The time zone used by this parser, not null.
     */
    TimeZone getTimeZone();

    /**
     * Gets the locale used by this parser.
     *
     * @return The locale used by this parser, not null.
     */
    Locale getLocale();

    /**
     * Parses text from the beginning of the given string to produce a date.
     * The method may not use the entire text of the given string.
     * <p>
     * See the {@link #parse(String, ParsePosition)} method for more information
     * on date parsing.
     * </p>
     *
     * @param source A {@code String} whose beginning should be parsed.
     * @return A {@code Date} parsed from the string.
     * @throws ParseException if the beginning of the specified string cannot be parsed.
     * @see java.text.DateFormat#parseObject(String)
     */
    Object parseObject(String source) throws ParseException;

    /**
     * Parses text from a string to produce a {@code Date}.
     * <p>
     * The method attempts to parse text starting at the index given by
     * {@code pos}.
     * If parsing succeeds, then the index of {@code pos} is updated
     * to the index after the last character used (parsing does not necessarily
     * use all characters up to the end of the string), and the parsed
     * date is returned. The updated {@code pos} can be used to
     * indicate the starting point for the next call to this method.
     * If an error occurs, then the index of {@code pos} is not
     * changed, the error index of {@code pos} is set to the index of
     * the character where the error occurred, and null is returned.
     * </p>
     * <p>
     * The subclass {@link FormatParser} implementation unfortunately accesses the
     * source text three times to parse a string. Thus a subclass cannot be a pure
     * decorator, but instead must copy a great deal of the functionality of
     * {@code DateFormat}.
     * </p>
     *
     * @param source A {@code String}, part of which should be parsed.
     * @param pos A {@code ParsePosition} object with index and error
     *            index information as described above.
     * @return A {@code Date} parsed from the string. In case of
     *         error, returns null.
     * @throws NullPointerException if {@code pos} is null.
     */
    Object parseObject(String source, ParsePosition pos);

}
