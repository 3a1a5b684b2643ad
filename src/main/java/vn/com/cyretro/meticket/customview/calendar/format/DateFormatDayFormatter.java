package vn.com.cyretro.meticket.customview.calendar.format;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import vn.com.cyretro.meticket.customview.calendar.CalendarDay;

/**
 * Formats a day's date with the given DateFormat, which is shared and not thread safe.
 */
public class DateFormatDayFormatter implements DayFormatter {

    public final DateFormat dateFormat;

    /**
     * Construct a DayFormatter using the given DateFormat
     *
     * @param dateFormat DateFormat to use
     */
    public DateFormatDayFormatter(@NonNull DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * Constructs a DayFormatter that only displays the day of month
     */
    public DateFormatDayFormatter() {
        // Pattern "d" gives the day of month without padding, so the 5th shows as "5".
        this.dateFormat = new SimpleDateFormat("d", Locale.getDefault());
    }

    @NonNull
    @Override
    public String format(@NonNull CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
