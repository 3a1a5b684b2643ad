package unnamed;

import androidx.viewpager.widget.ViewPager;

import vn.com.cyretro.meticket.controller.main.MainActivity;

/**
 * Keeps the bottom tabs of MainActivity matched to the pager: page 0 dashboard, 1 invoice,
 * 2 notification, 3 more.
 */
public class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // not handle
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // not handle
    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one tab is selected for pages 0 to 3; any other position leaves the tabs as
        // they were.
        if (position < 0 || position > 3) {
            return;
        }
        // Every tab is set on each change, so the previous page's tab is cleared without being
        // tracked. For example, page 2 selects only tabNotification.
        activity.tabDashBoard.setSelected(position == 0);
        activity.tabInvoice.setSelected(position == 1);
        activity.tabNotification.setSelected(position == 2);
        activity.tabMore.setSelected(position == 3);
        // User info is refreshed every time the More page is selected.
        if (position == 3 && activity.moreFragment != null) {
            activity.moreFragment.displayUserInfo();
        }
    }
}
