/*
 * Turns a Calendar.DAY_OF_WEEK number into its short localized name by moving a held calendar to
 * that weekday and reading the display name in the default locale.
 */
package vn.com.cyretro.meticket.customview.calendar.format;

import java.util.Calendar;
import java.util.Locale;

import vn.com.cyretro.meticket.customview.calendar.CalendarUtils;

public class CalendarWeekDayFormatter implements WeekDayFormatter {

    public final Calendar calendar;

    /**
     * Construct a WeekDayFormatter which uses the given calendar
     *
     * @param calendar calendar to use
     */
    public CalendarWeekDayFormatter(Calendar calendar) {
        this.calendar = calendar;
        calendar.get(Calendar.DAY_OF_WEEK);
    }

    public CalendarWeekDayFormatter() {
        this(CalendarUtils.getInstance());
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        // Changes the held calendar in place, so every user of the same instance sees the new
        // weekday.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
