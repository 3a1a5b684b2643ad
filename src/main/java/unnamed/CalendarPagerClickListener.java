/*
 * Moves the calendar pager one page forward or back when the future or past button is clicked,
 * animating the change; clicks from any other view are ignored.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.customview.calendar.MaterialCalendarView;

public class CalendarPagerClickListener implements View.OnClickListener {
    public final MaterialCalendarView calendarView;

    public CalendarPagerClickListener(MaterialCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the calendar's own buttons, so this listener only
        // acts for those two.
        if (v == calendarView.buttonFuture) {
            calendarView.pager.setCurrentItem(calendarView.pager.getCurrentItem() + 1, true);
        } else if (v == calendarView.buttonPast) {
            calendarView.pager.setCurrentItem(calendarView.pager.getCurrentItem() - 1, true);
        }
    }
}
