package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailByInvoiceFragment;

/**
 * Location action of the customer detail built from an invoice: opens a map app searching for the
 * customer's address, or shows a toast when there is none.
 */
public class DetailLocationClickListener implements View.OnClickListener {
    public final CustomerDetailByInvoiceFragment fragment;

    public DetailLocationClickListener(CustomerDetailByInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The same address field feeds both the empty check and the query, so only non-empty text is
     * encoded.
     */
    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // An empty address gets a toast instead of launching a map with an empty query.
            if (MISACommon.isNullOrEmpty(fragment.customerEntity.getAccountObjectAddress())) {
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.customer_address_empty));
            } else {
                // A geo URI with 0,0 coordinates and a q parameter asks the map app to search for
                // the text; encoding keeps spaces and commas from breaking the query.
                Uri addressUri = Uri.parse("geo:0,0?q=" + Uri.encode(
                        MISACommon.getStringData(fragment.customerEntity.getAccountObjectAddress())));
                // Example: the address "A B, C" is sent as geo:0,0?q=A%20B%2C%20C.
                Intent intent = new Intent(Intent.ACTION_VIEW, addressUri);
                // Fails if no app can handle the intent; that exception is caught and reported
                // below.
                fragment.startActivity(intent);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
