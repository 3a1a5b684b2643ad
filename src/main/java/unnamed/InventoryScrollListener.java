/*
 * Adds endless scrolling to the choose-inventory list. After each scroll, while the network is
 * available, it asks the fragment for the next page once the last row is visible. It does this
 * only when no load is running, more pages remain and the list already has rows.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;

public class InventoryScrollListener extends RecyclerView.OnScrollListener {
    public final ChooseInventoryFragment chooseInventoryFragment;
    public final LinearLayoutManager layoutManager;

    public InventoryScrollListener(ChooseInventoryFragment chooseInventoryFragment, LinearLayoutManager layoutManager) {
        this.chooseInventoryFragment = chooseInventoryFragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (ContextCommon.checkNetwork(chooseInventoryFragment.getActivity())) {
            int totalItemCount = layoutManager.getItemCount();
            // findLastVisibleItemPosition is zero-based, so 1 is added before it is compared with
            // the item count.
            int endHasBeenReached = layoutManager.findLastVisibleItemPosition();
            // The hidden progress view serves as the guard against a second load while one is in
            // flight. Example: with 20 items and last visible position 19, 20 <= 20 fires a load.
            // The empty-data check keeps a first, empty page from starting paging.
            if (chooseInventoryFragment.rlProgress.getVisibility() == View.GONE && totalItemCount <= (endHasBeenReached + 1) && chooseInventoryFragment.canLoadMore && chooseInventoryFragment.adapter.getData() != null && !chooseInventoryFragment.adapter.getData().isEmpty()) {
                chooseInventoryFragment.callServiceGetData(true, false);
            }
        }
    }
}
