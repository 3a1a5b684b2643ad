package vn.com.cyretro.meticket.customview.calendar.format;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import vn.com.cyretro.meticket.customview.calendar.CalendarDay;

/**
 * Builds the calendar header from a day of the shown month.
 */
public class DateFormatTitleFormatter implements TitleFormatter {

    public final DateFormat dateFormat;

    /**
     * Construct a TitleFormatter using the given DateFormat
     *
     * @param dateFormat DateFormat to use
     */
    public DateFormatTitleFormatter(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * Constructs a TitleFormatter that displays as 'Month/Year'
     */
    public DateFormatTitleFormatter() {
        // "LLLL" is the standalone full month name, so a March day shows as the month name
        // followed by "/2024"-style year.
        this.dateFormat = new SimpleDateFormat("LLLL/yyyy", Locale.getDefault());
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
