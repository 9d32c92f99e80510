package com.dorranix.voxlib.libs.org.apache.commons.lang3.text;

import java.text.Format;
import java.util.Locale;

/**
 * Format factory.
 */
public interface FormatFactory {

    /**
     * Creates a Format instance based on the format type and style. At
     * least one of {@code formatType} or {@code formatStyle} must not be
     * {@code null}. If you wish to dynamically discover which type of
     * format should be return via the {@code formatStyle} parameter, use
     * {@link Format#parseObject(String, java.text.ParsePosition)}
     * on the {@link ExtendedMessageFormat} class as necessary. Only
     * non-builtin format types are passed to these factories. If a built-in
     * type is used in a message format pattern, it is processed directly by
     * the {@link ExtendedMessageFormat} class</p>
     *
     * @param name
     *            The format type, usually custom.
     *            Must not be {@code null} unless {@code arguments} is {@code null}.
     * @param arguments
     *            The argument string for the format type.
     *            Must not be {@code null} unless {@code name} is {@code null}.
     * @param locale
     *            The {@link java.util.Locale} for which the Format should
     *            be generated, null indicates the
     *            {@link Locale#getDefault() default} Locale.
     * @return The newly-created Format instance,
     *         never {@code null}.
     */
    Format getFormat(String name, String arguments, Locale locale);

}
