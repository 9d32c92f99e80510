/*
 * Kinds of calendar entry; COURT_CASE is the only constant.
 */
package com.dorranix.voxlib.gui.views.calendar;

public enum CalendarEventType {
    COURT_CASE
}
