package vn.com.cyretro.meticket.customview.calendar;

import androidx.annotation.NonNull;

/**
 * Use this when you are interested in the long selection of the date and not just the state. This one follows the same
 * meaning as {@link OnDateSelectedListener} but just for long selection.
 *
 * @see  OnDateSelectedListener
 */
public interface OnDateLongClickListener {

    /**
     * Called when a date is long clicked
     *
     * @param widget The MaterialCalendarView that was long clicked.
     * @param date The day that was long clicked
     */
    void onDateLongClick(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date);
}
