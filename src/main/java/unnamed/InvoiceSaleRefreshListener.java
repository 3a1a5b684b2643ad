/*
 * Pull-to-refresh handler that reloads the used-invoice list from its first page.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleActivity;

public class InvoiceSaleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final InvoiceSaleActivity activity;

	public InvoiceSaleRefreshListener(InvoiceSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// The page is reset before loading. An active filter is reused; otherwise a request is
		// built from the current keyword.
		activity.page = 0;
		if (activity.paramFilter == null) {
			activity.loadListUsedInvoice(activity.genRequest(activity.keyword));
		} else {
			activity.loadListUsedInvoice(activity.paramFilter);
		}

	}
}
