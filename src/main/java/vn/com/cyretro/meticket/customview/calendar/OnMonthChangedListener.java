package vn.com.cyretro.meticket.customview.calendar;

/**
 * Handles event when user switch date
 */
public interface OnMonthChangedListener {

    /**
     * Called with the widget whose visible month changed and a day inside the newly shown month.
     */
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
