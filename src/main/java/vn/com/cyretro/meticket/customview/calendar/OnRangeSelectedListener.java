/*
 * Callback that receives the widget and the list of days in a selected range.
 */
package vn.com.cyretro.meticket.customview.calendar;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnRangeSelectedListener {

    void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates);
}
