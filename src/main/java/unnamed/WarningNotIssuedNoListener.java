/*
 * Handles the negative answer of the date warning by only closing it; unlike the yes answer, no
 * invoice date is changed and no publish call is made.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;

/**
 * "No" on the date warning: the invoices are not published.
 */
public class WarningNotIssuedNoListener implements DialogInterface.OnClickListener {
    public final InvoicePublicFragment fragment;

    public WarningNotIssuedNoListener(InvoicePublicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
