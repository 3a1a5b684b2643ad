/*
 * Keeps a MaterialCalendarView in step with its pager: on each page selection the view's current
 * month becomes that page's month, the UI refreshes, and month-change listeners are told.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import vn.com.cyretro.meticket.customview.calendar.MaterialCalendarView;

public class CalendarPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MaterialCalendarView view;
    public CalendarPageChangeListener(MaterialCalendarView view) {
        this.view = view;
    }
    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        // Must run before currentMonth is reassigned below, or the title changer would get the new
        // month as the previous one.
        this.view.titleChanger.setPreviousMonth(this.view.currentMonth);
        view.currentMonth = this.view.adapter.getItem(i);
        this.view.updateUi();
        this.view.dispatchOnMonthChanged(this.view.currentMonth);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
