/*
 * Reloads the dashboard data on a swipe-to-refresh gesture by calling the fragment's loadData.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;

public class DashBoardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DashBoardFragment fragment;

    public DashBoardRefreshListener(DashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadData();
    }
}
