package vn.com.cyretro.meticket.customview.calendar.format;

import vn.com.cyretro.meticket.customview.calendar.CalendarDay;

/**
 * Produces the header text for the month that contains the given day.
 */
public interface TitleFormatter {

    /**
     * Convert a day into a label
     *
     * @param day the day to convert
     * @return string representation
     */
    CharSequence format(CalendarDay day);
}
