/*
 * Pages the stock invoice list. Each scroll event checks the network, then compares the last
 * visible row with the loaded row count and asks InvoiceFragment for the next page. It depends on
 * the fragment's rlProgress visibility, its canLoadMoreStock flag and its stock adapter data.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;

/**
 * Loads the next page of stock invoices when the stock list is scrolled to its end.
 */
public class StockScrollListener extends RecyclerView.OnScrollListener {
    public final InvoiceFragment fragment;
    public final LinearLayoutManager layoutManager;

    public StockScrollListener(InvoiceFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Offline, scrolling requests nothing, and no message is shown.
        if (ContextCommon.checkNetwork(fragment.getActivity())) {
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Worked case: with 20 rows loaded and row 19 the last visible, 20 <= 19 + 1 holds, so
            // the next page is requested. A visible rlProgress, a false canLoadMoreStock or an
            // empty adapter blocks the call, so an empty list never starts paging.
            if (fragment.rlProgress.getVisibility() == View.GONE && totalItemCount <= (lastVisibleItemPosition + 1) && fragment.canLoadMoreStock
                    && fragment.adapterStock.getData() != null && !fragment.adapterStock.getData().isEmpty())
                fragment.callServiceGetDataStock(true);
        }
    }
}
