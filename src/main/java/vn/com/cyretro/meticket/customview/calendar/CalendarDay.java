// Small replacement for the vendored material-calendarview (its published build needs the old
// support library, which is not available here); only the members the app calls are kept.
package vn.com.cyretro.meticket.customview.calendar;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar, without a time of day. The month counts from 0 like
 * {@link Calendar#MONTH}, so January is 0.
 */
public final class CalendarDay {

    public final int year;
    public final int month;
    public final int day;

    /**
     * Values are stored unchecked. getCalendar uses a lenient Calendar, so month 12 rolls over
     * into January of the next year.
     */
    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The day of the given calendar; its time of day is dropped. Null gives null.
     */
    public static CalendarDay from(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay today() {
        return from(CalendarUtils.getInstance());
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * A new Calendar at 00:00:00.000 of this day.
     */
    public Calendar getCalendar() {
        Calendar calendar = CalendarUtils.getInstance();
        // Without clear() the hours, minutes and milliseconds of now would stay in the result.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * This day at 00:00:00.000 as a Date.
     */
    public Date getDate() {
        return getCalendar().getTime();
    }

    /**
     * other must not be null. When both days are equal, isBefore and isAfter both give false.
     */
    public boolean isBefore(CalendarDay other) {
        if (year != other.year) {
            return year < other.year;
        }
        if (month != other.month) {
            return month < other.month;
        }
        return day < other.day;
    }

    public boolean isAfter(CalendarDay other) {
        return other.isBefore(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay that = (CalendarDay) o;
        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        // Year 1, month 2, day 3 gives 10203. Month below 12 and day below 100 keep valid days
        // apart.
        return (year * 10000) + (month * 100) + day;
    }

    @Override
    public String toString() {
        // The month is shown counting from 1, so January prints as 1.
        return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
    }
}
