package vn.com.cyretro.meticket.customview.calendar;

import androidx.annotation.NonNull;

/**
 * Use this when you are interested in the selection of the date and not just the state.
 */
public interface OnDateSelectedListener {

    /**
     * Called when a day is clicked
     *
     * @param widget The MaterialCalendarView that was clicked.
     * @param date The day that was clicked
     * @param selected True if the day is now selected. If false, that means the day is no longer selected.
     */
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
