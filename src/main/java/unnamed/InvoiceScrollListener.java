/*
 * Implements infinite scrolling for the invoice list: on each scroll it asks the fragment for the
 * next page once the last item becomes visible.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;

public class InvoiceScrollListener extends RecyclerView.OnScrollListener {
    public final InvoiceFragment fragment;
    public final LinearLayoutManager layoutManager;

    public InvoiceScrollListener(InvoiceFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Skips paging entirely while offline, so no request is fired without a network.
        if (ContextCommon.checkNetwork(fragment.getActivity())) {
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Loads only when no progress indicator is showing, the fragment allows more pages and
            // the list already has data. For example, 20 items with last visible position 19 gives
            // 20 <= 20, which triggers a load.
            if (fragment.rlProgress.getVisibility() == View.GONE && totalItemCount <= (lastVisibleItemPosition + 1) && fragment.canLoadMoreSale
                    && fragment.adapterSale.getData() != null && !fragment.adapterSale.getData().isEmpty())
                fragment.callServiceGetData(true);
        }
    }
}
