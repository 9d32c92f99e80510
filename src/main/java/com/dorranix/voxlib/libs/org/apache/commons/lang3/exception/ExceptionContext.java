package com.dorranix.voxlib.libs.org.apache.commons.lang3.exception;

import org.apache.commons.lang3.tuple.Pair;

import java.util.List;
import java.util.Set;

/**
 * Holds labelled values attached to an exception; one label may carry several values, so entries
 * are kept as pairs rather than a map.
 */
public interface ExceptionContext {
    /**
     * Adds a name-value pair to the context.
     *
     * @param label  the label of the value to add
     *
     * @param value the value to add
     *
     * @return {@code this} instance.
     */
    ExceptionContext addContextValue(String label, Object value);

    /**
     * Sets the value associated with a label, without checking for existing values. Typically, one should call
     * {@linkplain #addContextValue(String, Object)} which avoids setting duplicate values for a label.
     *
     * @param label  the label of the value to add
     *
     * @param value the value to add
     *
     * @return {@code this} instance.
     */
    ExceptionContext setContextValue(String label, Object value);

    /**
     * Returns all values associated with a label.
     *
     * @param label the label to query
     *
     * @return list of values
     */
    List<Object> getContextValues(String label);

    /**
     * Returns the first value associated with a label.
     *
     * @param label the label to query
     *
     * @return the value associated with the given label, or {@code null} if the label does not exist
     */
    Object getFirstContextValue(String label);

    /**
     * Returns the labels for this context.
     *
     * @return set or labels
     */
    Set<String> getContextLabels();

    /**
     * Returns the context entries.
     *
     * @return a list of context entries
     */
    List<Pair<String, Object>> getContextEntries();

    /**
     * Returns the formatted message.
     *
     * @param baseMessage The base exception message
     *
     * @return the formatted exception message
     */
    String getFormattedExceptionMessage(String baseMessage);
}
