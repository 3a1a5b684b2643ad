package vn.com.cyretro.meticket.common;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * Date ranges used by the invoice filters. Every range is an array of two dates: the first at
 * 00:00:00.000 of its first day, the second at 23:59:59.999 of its last day.
 */
public class DateTimeHelper {

    /**
     * Builds the range from the start of the day of from to the end of the day of to.
     */
    private static Date[] getRange(Calendar from, Calendar to) {
        // Both calendars are changed in place. Every caller here passes calendars made for that
        // call.
        setStartOfDay(from);
        setEndOfDay(to);
        return new Date[]{from.getTime(), to.getTime()};
    }

    private static void setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static void setEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    /**
     * Range of the day of date.
     */
    public static Date[] getToDayDate(Date date) {
        Calendar from = Calendar.getInstance();
        from.setTime(date);
        // A second calendar is needed because getRange changes both. One shared instance would
        // give both ends as 23:59:59.999.
        Calendar to = Calendar.getInstance();
        to.setTime(date);
        return getRange(from, to);
    }

    /**
     * Range of today.
     */
    public static Date[] getToday() {
        return getToDayDate(Calendar.getInstance().getTime());
    }

    /**
     * Range of the month of date.
     */
    public static Date[] getThisMonth(Date date) {
        Calendar from = Calendar.getInstance();
        from.setTime(date);
        from.set(Calendar.DAY_OF_MONTH, 1);
        Calendar to = Calendar.getInstance();
        // Copied after the day is set to 1, so getActualMaximum reads the month of date, e.g. 29
        // for February 2024 and 30 for April.
        to.setTime(from.getTime());
        to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getRange(from, to);
    }

    /**
     * Range of a month of this year.
     *
     * @param month month counted from 0 (0 is January, 11 is December)
     */
    public static Date[] getMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        // The day is moved to the 1st first, so a 31st does not roll into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar is lenient, so a month outside 0 to 11 rolls over, e.g. 12 gives January of
        // next year.
        calendar.set(Calendar.MONTH, month);
        return getThisMonth(calendar.getTime());
    }

    /**
     * Range of the quarter of date.
     */
    public static Date[] getThisQuarter(Date date) {
        Calendar from = Calendar.getInstance();
        from.setTime(date);
        // The day goes to 1 before the month changes, so 31 May does not become 31 April, which
        // would roll to 1 May.
        from.set(Calendar.DAY_OF_MONTH, 1);
        // The quarter starts in month 0, 3, 6 or 9.
        from.set(Calendar.MONTH, from.get(Calendar.MONTH) / 3 * 3);
        Calendar to = Calendar.getInstance();
        to.setTime(from.getTime());
        // From the 1st of the quarter's first month, two months on is its last month, e.g. 1 July
        // gives 1 September, then day 30.
        to.add(Calendar.MONTH, 2);
        to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getRange(from, to);
    }

    /**
     * Range of the year of date.
     */
    public static Date[] getThisYear(Date date) {
        Calendar from = Calendar.getInstance();
        from.setTime(date);
        // Day 1 of the year is 1 January of the year of date. to copies it, so both ends stay in
        // that year.
        from.set(Calendar.DAY_OF_YEAR, 1);
        Calendar to = Calendar.getInstance();
        to.setTime(from.getTime());
        to.set(Calendar.MONTH, Calendar.DECEMBER);
        // December always has 31 days, so the last day needs no getActualMaximum.
        to.set(Calendar.DAY_OF_MONTH, 31);
        return getRange(from, to);
    }

    /**
     * Builds a date from its fields.
     *
     * @param day             day of the month
     * @param month           month counted from 1 (1 is January)
     * @param year            year
     * @param hour            hour (0 to 23)
     * @param minute          minute
     * @param second          second
     * @param clearMillisecond true to set the milliseconds to 0, false to keep those of the
     *                        current time
     */
    public static Date fromCalendar(int day, int month, int year, int hour, int minute, int second, boolean clearMillisecond) {
        Calendar calendar = Calendar.getInstance();
        // Calendar counts months from 0, hence month - 1. The fields are lenient, so day 31 with
        // month 4 gives 1 May. set leaves the current milliseconds in place, and clearMillisecond
        // removes them.
        calendar.set(year, month - 1, day, hour, minute, second);
        if (clearMillisecond) {
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar.getTime();
    }

    /**
     * Shows a date picker that starts on the chosen date.
     *
     * @param activity   screen that shows the dialog
     * @param listener   gets the picked date (month counts from 0)
     * @param dateString the chosen date; empty or unreadable text starts from today
     * @param format     pattern of dateString, e.g. "yyyy-MM-dd"
     */
    public static void onChooseDate(Activity activity, DatePickerDialog.OnDateSetListener listener, String dateString, String format) {
        try {
            Calendar calendar = Calendar.getInstance();
            // Text that is empty or does not parse leaves the picker on today.
            if (!MISACommon.isNullOrEmpty(dateString)) {
                Date date = DateTimeUtils.convertStringToDate(format, dateString);
                if (date != null) {
                    calendar.setTime(date);
                }
            }
            // DatePickerDialog takes the month from 0, as Calendar.MONTH gives it, so no shift is
            // needed.
            new DatePickerDialog(activity, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show();
        } catch (Exception e) {
            // Any exception is only logged, and no dialog is shown then.
            MISACommon.handleException(e);
        }
    }
}
