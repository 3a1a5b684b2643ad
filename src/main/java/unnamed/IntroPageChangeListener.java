/*
 * Keeps the intro screen in step with the ViewPager. On each page selection, only the indicator at
 * the selected index is checked, and the page fragment's title is copied into the activity's
 * tvTitle. It reads listIndicator, adapter and tvTitle from IntroActivity, so these must be set
 * before the listener is attached.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.IntroActivity;
import vn.com.cyretro.meticket.controller.login.IntroChildFragment;

/**
 * Keeps the intro indicators (and the title) matched to the page shown.
 */
public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntroActivity activity;

    public IntroPageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // not handle
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Index i of listIndicator matches page i.
            for (int i = 0; i < activity.listIndicator.size(); i++) {
                activity.listIndicator.get(i).setChecked(i == position);
            }
            // The cast assumes every adapter page is an IntroChildFragment. Any other page type
            // throws, and the error is only logged, which leaves the old title in place.
            IntroChildFragment fragment = (IntroChildFragment) activity.adapter.getItem(position);
            activity.tvTitle.setText(fragment.title);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // not handle
    }
}
