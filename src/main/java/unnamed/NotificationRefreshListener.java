/*
 * Swipe-to-refresh handler for NotificationFragment that reloads data through
 * callServiceGetData(false). Any exception goes to MISACommon.handleException instead of escaping
 * the gesture callback.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.notification.NotificationFragment;

public class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NotificationFragment fragment;

    public NotificationRefreshListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        try {
            fragment.callServiceGetData(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
