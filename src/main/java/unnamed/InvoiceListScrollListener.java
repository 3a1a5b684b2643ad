/*
 * Implements endless scrolling for the invoice selection list. On each scroll it checks network
 * access, whether the last item is visible, and whether the fragment allows more loading. When all
 * of these hold, it asks the fragment for the next page of either sales or stock data.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSelectFragment;

public class InvoiceListScrollListener extends RecyclerView.OnScrollListener {
    public final InvoiceSelectFragment fragment;
    public final LinearLayoutManager layoutManager;

    public InvoiceListScrollListener(InvoiceSelectFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Without network access no load is attempted and the remaining checks are skipped.
        if (ContextCommon.checkNetwork(fragment.getActivity())) {
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Fires once the last visible position reaches the end: 20 items with last visible
            // index 19 give 20 <= 20. A visible progress view blocks a second request, and a false
            // canLoadMore stops paging.
            if (fragment.rlProgress.getVisibility() == View.GONE && totalItemCount <= lastVisibleItem + 1 && fragment.canLoadMore) {
                // A null or empty adapter list never starts a page load from here.
                if (fragment.adapter.getData() != null && !fragment.adapter.getData().isEmpty()) {
                    // isSale chooses which service call loads the next page, and both calls
                    // receive true.
                    if (fragment.isSale) {
                        fragment.callServiceGetData(true);
                    } else {
                        fragment.callServiceGetDataStock(true);
                    }
                }
            }
        }
    }
}
