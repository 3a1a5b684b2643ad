package vn.com.cyretro.meticket.customview.calendar;

/**
 * Implement this class to decorate {@link DayViewFacade} in a {@link
 * MaterialCalendarView}
 */
public interface DayViewDecorator {

    /**
     * @param day {@linkplain CalendarDay} representing the current desired day in the view
     * @return true if this decorator should decorate the corresponding day view
     */
    boolean shouldDecorate(CalendarDay day);

    /**
     * @param view View to decorate
     */
    void decorate(DayViewFacade view);

}
