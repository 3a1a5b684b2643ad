/*
 * Swipe-to-refresh handler for CustomerFragment that reloads its data by calling
 * callServiceGetData(false, false).
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CustomerFragment fragment;

    public RefreshListener(CustomerFragment customerFragment) {
        this.fragment = customerFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        try {
            // Exceptions go to handleException, so a failed reload does not propagate out of the
            // SwipeRefreshLayout callback.
            this.fragment.callServiceGetData(false, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
