/*
 * Click handler shared by the sale and stock tabs of InvoiceFragment. It logs an analytics event
 * and sets the fragment's isSale flag and the matching search hint. It then redraws the tabs and
 * reloads data for the chosen tab.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;

public class InvoiceTabClickListener implements View.OnClickListener {

    public final InvoiceFragment fragment;

    public InvoiceTabClickListener(InvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            // Any other view id skips the switch, but the tabs are still redrawn and reloaded with
            // the current isSale value.
            switch (view.getId()) {
                case R.id.tvSale:
                    FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "List_Invoice_Sale");
                    fragment.isSale = true;
                    fragment.edSearch.setHint(fragment.getString(R.string.invoice_search_hint));
                    break;
                case R.id.tvStock:
                    FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "List_Invoice_OutWard");
                    fragment.isSale = false;
                    fragment.edSearch.setHint(fragment.getString(R.string.invoice_stock_search_hint));
                    break;
            }
            // displayTab runs before displayDataByTab, and both read the isSale value set just
            // above.
            fragment.displayTab();
            fragment.displayDataByTab();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
