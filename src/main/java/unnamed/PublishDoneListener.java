/*
 * Runs when the publish progress dialog reports it is done. It broadcasts an OnPublishInvoice
 * event and then returns from the invoice publish fragment.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.event.OnPublishInvoice;

public class PublishDoneListener implements CustomProgressDialog.DoneListener {
    public final InvoicePublicFragment invoicePublicFragment;

    public PublishDoneListener(InvoicePublicFragment invoicePublicFragment) {
        this.invoicePublicFragment = invoicePublicFragment;
    }

    @Override
    public void onDone() {
        try {
            // The event is posted to the default EventBus before the fragment goes back, so
            // subscribers are notified while it is still in place. Any failure in either step is
            // caught and logged.
            EventBus.getDefault().post(new OnPublishInvoice());
            invoicePublicFragment.processBack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
