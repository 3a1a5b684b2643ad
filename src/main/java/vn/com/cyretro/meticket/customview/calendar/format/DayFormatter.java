package vn.com.cyretro.meticket.customview.calendar.format;

import androidx.annotation.NonNull;

import vn.com.cyretro.meticket.customview.calendar.CalendarDay;

/**
 * Produces the text drawn in each day cell.
 */
public interface DayFormatter {

    /**
     * Default formatter, outputs the day of month
     */
    DayFormatter DEFAULT = new DateFormatDayFormatter();

    /**
     * Convert a day into a label
     *
     * @param day the day to convert
     * @return string representation
     */
    @NonNull
    String format(@NonNull CalendarDay day);
}
