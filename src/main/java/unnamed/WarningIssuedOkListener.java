package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;

/**
 * Close button of the warning shown when an invoice that already has a number is dated another
 * day: nothing is published, the warning only closes.
 */
public class WarningIssuedOkListener implements DialogInterface.OnClickListener {
    public final InvoicePublicFragment fragment;

    public WarningIssuedOkListener(InvoicePublicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored: every button of this warning only dismisses it.
        dialog.dismiss();
    }
}
