/*
 * Reacts to a finished invoice email send. When the e-invoice status is 2 it only shows a toast;
 * otherwise it sets send status 3, redraws the detail screen and posts a list refresh event.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSendFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.event.OnRefreshListInvoice;

public class InvoiceSendDoneListener implements InvoiceSendFragment.SendEmailListener {
    public final InvoiceDetailFragment fragment;

    public InvoiceSendDoneListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            if (fragment.invoice.getEInvoiceStatus() == 2) {
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.invoice_detail_send_deleted_done));
            } else {
                // Both the detail's e-invoice and the invoice object get status 3, so the two
                // copies agree before displayData redraws.
                fragment.invoiceDetail.getEinvoice().setSendInvoiceStatus(3);
                fragment.invoice.setSendInvoiceStatus(3);
                fragment.displayData();
                // The event goes through the default EventBus, so any registered subscriber can
                // refresh its invoice list.
                EventBus.getDefault().post(new OnRefreshListInvoice());
            }
        } catch (Exception e) {
            // Any failure, including null fields, goes to the common handler instead of escaping
            // the callback.
            MISACommon.handleException(e);
        }
    }
}
