package vn.com.cyretro.meticket.common;

import org.joda.time.DateTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts dates between Date, text and the server's time.
 */
public class DateTimeUtils {

    /**
     * Default date-time format exchanged with the server.
     */
    public static final String DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Time zone of the server (Vietnam, GMT+7).
     */
    public static final String SERVER_TIME_ZONE = "GMT+07:00";

    /**
     * Builds a SimpleDateFormat for a pattern. "ZZZZZ" (an offset such as +07:00 on Android) is
     * turned into "XXX", which gives the same offset form on every Java runtime.
     */
    private static SimpleDateFormat createFormat(String format) {
        // A new format is made per call: SimpleDateFormat is not thread-safe, so none is shared.
        // Locale.US keeps digits and month names the same whatever language the app is set to.
        return new SimpleDateFormat(format.replace("ZZZZZ", "XXX"), Locale.US);
    }

    /**
     * Formats a date with the given pattern.
     *
     * @param date   date to format
     * @param format pattern, e.g. "dd/MM/yyyy"
     * @return the text, or null if there is no date or it cannot be formatted
     */
    public static String convertDateToString(Date date, String format) {
        try {
            if (date != null) {
                // Formats in the device's time zone.
                return createFormat(format).format(date);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * Parses a text with the given pattern.
     *
     * @param format pattern of the text
     * @param value  date text
     * @return the date, or null if the text is missing or does not match the pattern
     */
    public static Date convertStringToDate(String format, String value) {
        try {
            if (value != null) {
                // Parsing is lenient and may stop before the end: "2020-01-02x" parses, and
                // "2020-13-01" gives 1 January 2021.
                return createFormat(format).parse(value);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * Reads an ISO 8601 date-time from the server (e.g. "2020-01-02", "2020-01-02T03:04:05" or
     * "2020-01-02T03:04:05.123+07:00") as a DateTime in the device's time zone. Joda treats a null
     * value as now.
     */
    public static DateTime getDateFromString(String value) {
        return new DateTime(value);
    }

    /**
     * Turns a server ISO date-time into display text with the given pattern.
     *
     * @param value  ISO date-time
     * @param format display pattern, e.g. "dd/MM/yyyy HH:mm"
     * @return the text, or empty if the value is empty or cannot be read
     */
    public static String convertDateTime(String value, String format) {
        try {
            if (!MISACommon.isNullOrEmpty(value)) {
                // Text Joda cannot read throws IllegalArgumentException, caught below, so the
                // result is "".
                return convertDateToString(getDateFromString(value).toDate(), format);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return "";
    }

    /**
     * Turns an ISO date-time (with or without milliseconds and offset) into the default format
     * yyyy-MM-dd'T'HH:mm:ss in the device's time.
     */
    public static String convertDateTimeToDefaultFormat(String value) {
        return convertDateTime(value, DEFAULT_DATE_TIME_FORMAT);
    }

    /**
     * Formats a date as the server's clock shows it (GMT+7), whatever the device's time zone.
     *
     * @param date   date to format
     * @param format pattern
     */
    public static String convertServerTime(Date date, String format) {
        try {
            SimpleDateFormat dateFormat = createFormat(format);
            // The zone is set on this call's own format only. Example: 10:00 UTC shows as 17:00.
            dateFormat.setTimeZone(TimeZone.getTimeZone(SERVER_TIME_ZONE));
            return dateFormat.format(date);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return "";
    }

    /**
     * The current time.
     */
    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    /**
     * A numeric field of the current time, e.g. "HH" gives the hour (0 to 23).
     *
     * @param format pattern of the field
     * @return the field, or 0 if the pattern does not give a number
     */
    public static int getTimeNow(String format) {
        try {
            // The whole formatted text must be a number: "HH" at 09:05 gives 9, while "HH:mm"
            // gives 0.
            return Integer.parseInt(createFormat(format).format(getCurrentCalendar().getTime()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return 0;
    }
}
