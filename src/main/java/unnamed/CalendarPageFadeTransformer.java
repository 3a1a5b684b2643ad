/*
 * Fades ViewPager pages as they move away from the centre, setting each page's alpha from its
 * offset.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import vn.com.cyretro.meticket.customview.calendar.MaterialCalendarView;

/**
 * hiệu ứng mờ dần khi chuyển trang
 */
public class CalendarPageFadeTransformer implements ViewPager.PageTransformer {
    public final MaterialCalendarView calendarView;

    public CalendarPageFadeTransformer(MaterialCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void transformPage(View viewPager, float position) {
        // Alpha is sqrt(1 - |position|), so it is 1 at the centre, about 0.71 at half a page (sqrt
        // 0.5), and 0 one page away.
        float alpha = (float) Math.sqrt(1 - Math.abs(position));
        viewPager.setAlpha(alpha);
    }
}
