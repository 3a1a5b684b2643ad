package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;

/**
 * Pull to refresh reloads the visible tab from the first page; its data callback stops the spinner.
 */
public class InvoiceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InvoiceFragment fragment;

    public InvoiceRefreshListener(InvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        try {
            // The false argument is passed as is. If this call throws, handleException runs, and
            // nothing here stops the spinner.
            fragment.getDataFromServer(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
