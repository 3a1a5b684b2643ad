/*
 * Keeps the main ticket screen's four tab buttons in step with its view pager. When a page is
 * selected, the matching tab is marked selected and the other three are cleared. Scroll events are
 * ignored, and page 3 also refreshes the user info on the more fragment when that fragment exists.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    // Fields

    /** The activity. */
    public final MainTicketActivity activity;

    // Constructor

    public PageChangeListener(MainTicketActivity activity) {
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
    public void onPageSelected(final int position) {
        // Pages map to tabs in order: 0 issue, 1 scan, 2 issued, 3 more. Each case sets all four
        // tabs, so exactly one tab ends up selected.
        switch (position) {
            case 0:
                this.activity.tabIssue.setSelected(true);
                this.activity.tabScan.setSelected(false);
                this.activity.tabIssued.setSelected(false);
                this.activity.tabMore.setSelected(false);
                break;
            case 1:
                this.activity.tabIssue.setSelected(false);
                this.activity.tabScan.setSelected(true);
                this.activity.tabIssued.setSelected(false);
                this.activity.tabMore.setSelected(false);
                break;
            case 2:
                this.activity.tabIssue.setSelected(false);
                this.activity.tabScan.setSelected(false);
                this.activity.tabIssued.setSelected(true);
                this.activity.tabMore.setSelected(false);
                break;
            case 3:
                this.activity.tabIssue.setSelected(false);
                this.activity.tabScan.setSelected(false);
                this.activity.tabIssued.setSelected(false);
                this.activity.tabMore.setSelected(true);
                // The more fragment may not exist yet when its page is selected, and in that case
                // the refresh is skipped.
                if (this.activity.moreFragment != null) {
                    this.activity.moreFragment.displayUserInfo();
                }
                break;
            // Any other position leaves the tab states unchanged.
            default:
                // not handle
        }
    }

}
