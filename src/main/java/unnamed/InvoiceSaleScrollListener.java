/*
 * Implements endless scrolling for the invoice sale list. When the network is available and the
 * last item is visible, it advances the activity's page counter and requests the next page. The
 * request uses the stored filter if one exists, or else a request built from the current keyword.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleActivity;

public class InvoiceSaleScrollListener extends RecyclerView.OnScrollListener {
    public final InvoiceSaleActivity activity;
    public final LinearLayoutManager manager;

    public InvoiceSaleScrollListener(InvoiceSaleActivity activity, LinearLayoutManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (ContextCommon.checkNetwork(activity)) {
            int itemCount = manager.getItemCount();
            // Example: with 20 items and the last visible position at 19, 20 <= 20, so a load is
            // triggered; at position 18 it is not.
            if (itemCount <= manager.findLastVisibleItemPosition() + 1) {
                // No load happens when loading is disabled or the adapter has no data yet.
                if (activity.canLoadMoreSale && activity.adapterSale.getData() != null && !activity.adapterSale.getData().isEmpty()) {
                    activity.page++;
                    if (activity.paramFilter != null) {
                        activity.loadListUsedInvoice(activity.paramFilter);
                    } else {
                        activity.loadListUsedInvoice(activity.genRequest(activity.keyword));
                    }
                }
            }
        }
    }
}
