/*
 * Predicate deciding whether a given date-time counts as valid.
 */
package com.dorranix.voxlib.gui.views.calendar;

import org.joda.time.DateTime;

public interface ValidTimeSelector {
    boolean isValid(DateTime dateTime);
}
