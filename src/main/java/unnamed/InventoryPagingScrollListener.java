/*
 * Loads the next page of inventory items as the list scrolls. It asks the fragment for more only
 * when the network is available and the last item is on screen.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemFragment;

public class InventoryPagingScrollListener extends RecyclerView.OnScrollListener {
    public final InventoryItemFragment fragment;
    public final LinearLayoutManager layoutManager;

    public  InventoryPagingScrollListener(InventoryItemFragment fragment, LinearLayoutManager layoutManager) {
        super();
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (ContextCommon.checkNetwork(fragment.getActivity())) {
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // All three must hold: no load is running (rlProgress is GONE), the last visible
            // position reaches the end, and canLoadMore is set. With 20 items, position 19 visible
            // gives 20 <= 20, so a load starts.
            if (fragment.rlProgress.getVisibility() == View.GONE && totalItemCount <= (lastVisibleItemPosition + 1) && fragment.canLoadMore) {
                // No paging happens while the adapter has no items yet.
                if (fragment.adapter.getData() != null && !fragment.adapter.getData().isEmpty()) {
                    // load more data
                    fragment.callServiceGetData(true, false);
                }
            }
        }
    }
}
