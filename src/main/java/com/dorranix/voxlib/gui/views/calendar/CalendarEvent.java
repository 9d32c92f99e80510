/*
 * Read-only view of a calendar entry: its type, display name and exact time.
 */
package com.dorranix.voxlib.gui.views.calendar;

import org.joda.time.DateTime;

public interface CalendarEvent {
    public CalendarEventType calendarEventType();
    public String prettyName();
    public DateTime exactTime();
}
