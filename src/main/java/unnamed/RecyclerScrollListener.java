package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.customview.dialog.UsedInvoiceFilterBottomDialog;

/**
 * Scroll of the template grid on the used-invoice filter sheet. The whole template list comes in
 * one request, so, as on the filter screen (InvoiceSaleFilterScrollListener), scrolling loads nothing.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final UsedInvoiceFilterBottomDialog dialog;

    public RecyclerScrollListener(UsedInvoiceFilterBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only the base behaviour runs: dx and dy are not used, and the dialog field is not read.
        super.onScrolled(recyclerView, dx, dy);
    }
}
