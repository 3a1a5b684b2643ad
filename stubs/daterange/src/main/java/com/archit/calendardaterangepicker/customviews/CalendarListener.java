// Stand-in for the CalendarDateRangePicker library (com.archit.calendardaterangepicker), which
// isn't served: only what the app's own code uses.
package com.archit.calendardaterangepicker.customviews;

import java.util.Calendar;

/**
 * Told when the user picks the first day of a range, then when the range is complete.
 */
public interface CalendarListener {
    void onFirstDateSelected(Calendar startDate);

    void onDateRangeSelected(Calendar startDate, Calendar endDate);
}
