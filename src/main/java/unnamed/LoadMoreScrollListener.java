/*
 * Asks a BaseLoadMoreMVPFragment for the next page of its list as scrolling reaches the end. On
 * every scroll event it reads item counts from the RecyclerView's layout manager, logs them, and
 * requests more data when no load is running.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.base.BaseLoadMoreMVPFragment;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Custom sự kiện lướt màn hình để load lại dữ liệu
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final BaseLoadMoreMVPFragment fragment;

    public LoadMoreScrollListener(BaseLoadMoreMVPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            int visibleItemCount = layoutManager.getChildCount();
            // The layout manager must be a LinearLayoutManager. Any other type throws
            // ClassCastException, which is caught and passed to handleException.
            int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

            int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

            Log.d("AAAAAAAAAAAAAA", "visibleItemCount: " + visibleItemCount + "\n" +
                    "firstVisibleItem: " + firstVisibleItem + "\n" +
                    "lastVisibleItem: " + lastVisibleItem + "\n" +
                    "totalItemCount: " + totalItemCount + "\n");
            // Fires when the first visible position plus the number of visible children reaches
            // the total: first 15, 5 visible and 20 total gives 20 >= 20. Only fragment.isLoading
            // is checked here, and the scroll direction is not.
            if (!fragment.isLoading && firstVisibleItem + visibleItemCount >= totalItemCount) {
                fragment.getDataFromService(true);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
