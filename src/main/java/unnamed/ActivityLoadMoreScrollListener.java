/*
 * Asks the owning activity for the next page once the end of the list is on screen, checking on
 * every scroll callback. The activity's isLoading flag gates the request, so scroll events during
 * a fetch start no second fetch. Any failure goes to MISACommon.handleException.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.base.BaseLoadMoreMVPActivity;
import vn.com.cyretro.meticket.common.MISACommon;

public class ActivityLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final BaseLoadMoreMVPActivity activity;

    public ActivityLoadMoreScrollListener(BaseLoadMoreMVPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            Log.d("AAAAAAA", "Scroll");
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            int visibleItemCount = layoutManager.getChildCount();
            // The cast needs a LinearLayoutManager or a subclass; any other manager throws
            // ClassCastException, which is handled below.
            int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // Example: 20 items in all, first visible at 14 and 6 children laid out gives 14 + 6 =
            // 20, so the next page is requested.
            if (!this.activity.isLoading && firstVisibleItem + visibleItemCount >= totalItemCount) {
                this.activity.getDataFromService(true);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }
}
