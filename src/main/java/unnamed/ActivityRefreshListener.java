/*
 * Handles a pull-to-refresh gesture on a list screen. With a network connection it asks the
 * activity to reload its data; without one it stops the refresh spinner at once.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.com.cyretro.meticket.base.BaseListDataMVPActivity;
import vn.com.cyretro.meticket.common.MISACommon;

public class ActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseListDataMVPActivity activity;

    public ActivityRefreshListener(BaseListDataMVPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        try {
            if (MISACommon.checkNetwork(activity.getApplicationContext())) {
                activity.getData();
            } else {
                // No load is started on this path, so the spinner is stopped here or it would keep
                // turning.
                activity.mSwipe.setRefreshing(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
