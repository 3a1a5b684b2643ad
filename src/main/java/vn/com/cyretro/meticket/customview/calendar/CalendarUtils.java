// Small replacement for the vendored material-calendarview (its published build needs the old
// support library, which is not available here); only the members the app calls are kept.
package vn.com.cyretro.meticket.customview.calendar;

import java.util.Calendar;

/**
 * Calendar helpers shared by the calendar view and its formatters.
 */
public class CalendarUtils {

    /**
     * A new Calendar set to now, in the default time zone and locale.
     */
    public static Calendar getInstance() {
        // Every call gives a new instance, so callers such as getCalendar may clear and change it.
        return Calendar.getInstance();
    }
}
