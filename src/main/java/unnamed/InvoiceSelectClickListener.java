/*
 * Handles a dialog button on the invoice selection screen. A flag fixed at construction decides
 * whether the click fetches configuration or opens conversion of the selected invoices.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import vn.com.cyretro.meticket.controller.invoice.ConvertInvoiceActivity;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSelectFragment;

public class InvoiceSelectClickListener implements DialogInterface.OnClickListener {
    public final InvoiceSelectFragment fragment;
    public final boolean fetchConfig;

    public InvoiceSelectClickListener(InvoiceSelectFragment fragment, boolean fetchConfig) {
        this.fragment = fragment;
        this.fetchConfig = fetchConfig;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (fetchConfig)
            fragment.callServiceGetConfig();
        else {
            Intent intent = new Intent(fragment.getActivity(), ConvertInvoiceActivity.class);
            // Reads the fragment's selection when the click happens rather than at construction,
            // and passes it under the LIST_INVOICE key.
            intent.putExtra("LIST_INVOICE", fragment.listSelected);
            fragment.startActivity(intent);
        }
    }
}
