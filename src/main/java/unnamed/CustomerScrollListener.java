/*
 * Requests the next page of customers when the list is scrolled to its last item while the device
 * has a network connection.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;

public class CustomerScrollListener
        extends RecyclerView.OnScrollListener {

    public final CustomerFragment fragment;
    public final LinearLayoutManager layoutManager;

    public CustomerScrollListener(CustomerFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Offline scrolls never trigger a load.
        if (ContextCommon.checkNetwork(fragment.getActivity())) {
            int totalItemCount = layoutManager.getItemCount();
            int lastVisible = layoutManager.findLastVisibleItemPosition();

            // End reached when the last visible position is the final item, e.g. 20 items with
            // position 19 visible gives 20 >= 20.
            boolean endHasBeenReached = lastVisible + 1 >= totalItemCount;
            // A visible progress view, no more pages, or an empty first page all block another
            // request.
            if (fragment.rlProgress.getVisibility() == View.GONE && endHasBeenReached
                    && fragment.canLoadMore && fragment.adapter.getData() != null && !fragment.adapter.getData().isEmpty()) {
                fragment.callServiceGetData(true, false);
            }
        }
    }
}
