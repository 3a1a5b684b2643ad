package unnamed;

import android.widget.CompoundButton;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;

/**
 * "Send the invoices after publishing" switch. Turning it on needs the send permission for every
 * invoice (a denial is shown and the switch goes back off); the receiver and email rows can be
 * edited only while it is on.
 */
public class SendInvoiceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final InvoicePublicFragment fragment;

    public SendInvoiceCheckedChangeListener(InvoicePublicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // Only turning the switch on is checked. Turning it off always goes through and
            // disables the rows.
            if (isChecked && !fragment.hasPermissionSendInvoice(fragment.listInvoice, true)) {
                // Setting it back runs this listener again with false.
                buttonView.setChecked(false);
                return;
            }
            // Rows can be edited exactly while the switch is on.
            fragment.sendInvoiceAdapter.setDisable(!isChecked);
            fragment.sendInvoiceAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
