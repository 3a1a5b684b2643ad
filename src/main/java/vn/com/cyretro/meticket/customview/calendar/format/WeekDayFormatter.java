package vn.com.cyretro.meticket.customview.calendar.format;

import vn.com.cyretro.meticket.customview.calendar.CalendarUtils;

/**
 * Produces the header label for each column of weekdays.
 */
public interface WeekDayFormatter {

    /**
     * Default formatter, outputs the short day of week name
     */
    WeekDayFormatter DEFAULT = new CalendarWeekDayFormatter(CalendarUtils.getInstance());

    /**
     * Convert a day into a label
     *
     * @param dayOfWeek the day of week, as defined by {@link java.util.Calendar#DAY_OF_WEEK}
     * @return the label for the day of week
     */
    CharSequence format(int dayOfWeek);
}
