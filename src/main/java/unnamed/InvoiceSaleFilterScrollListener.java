/*
 * Listens to scrolling on the grid in the invoice-sale filter screen. It reads the item count and
 * the last visible position only when a network is available.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleFilterFragment;

public class InvoiceSaleFilterScrollListener extends RecyclerView.OnScrollListener {
    public final InvoiceSaleFilterFragment filterFragment;
    public final GridLayoutManager gridLayoutManager;

    public InvoiceSaleFilterScrollListener(InvoiceSaleFilterFragment filterFragment, GridLayoutManager gridLayoutManager) {
        this.filterFragment = filterFragment;
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The superclass handler runs first, as required when overriding a RecyclerView scroll
        // callback.
        super.onScrolled(recyclerView, dx, dy);
        // When the network check fails, the layout manager is not queried at all.
        if (ContextCommon.checkNetwork(filterFragment.getContext())) {
            gridLayoutManager.getItemCount();
            gridLayoutManager.findLastVisibleItemPosition();
        }
    }
}
