/*
 * Supplies the array of calendar events for a given local date.
 */
package com.dorranix.voxlib.gui.views.calendar;

import org.joda.time.LocalDate;

public interface DayGetter {
    public CalendarEvent[] calendarEvents(LocalDate date);
}
