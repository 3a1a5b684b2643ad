package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.notification.NotificationFragment;

/**
 * Asks the fragment for the next page of notifications once the list is scrolled to its last item.
 */
public class NotificationScrollListener extends RecyclerView.OnScrollListener {
    public final NotificationFragment fragment;
    public final LinearLayoutManager layoutManager;

    public NotificationScrollListener(NotificationFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // onScrolled fires on every scroll step, so the checks below run many times per fling.
        super.onScrolled(recyclerView, dx, dy);
        try {
            // Without a network no next page is requested, even at the end of the list.
            if (ContextCommon.checkNetwork(fragment.getActivity())) {
                // For example, with 20 items and item 19 last visible, 19 + 1 >= 20 means the end
                // has been reached.
                boolean endHasBeenReached = layoutManager.findLastVisibleItemPosition() + 1 >= layoutManager.getItemCount();
                // Loads only if no page is being loaded, more pages exist and the first page is
                // already in the list.
                if (fragment.rlProgress.getVisibility() == View.GONE && endHasBeenReached
                        && fragment.canLoadMore && fragment.adapter.getData() != null && !fragment.adapter.getData().isEmpty()) {
                    fragment.callServiceGetData(true);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
