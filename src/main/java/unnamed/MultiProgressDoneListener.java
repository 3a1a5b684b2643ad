package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.event.OnPublishInvoice;

/**
 * Runs when the progress dialog of a multi publish finishes: tells the lists and the detail
 * screen, then leaves the publish screen.
 */
public class MultiProgressDoneListener implements CustomProgressDialog.DoneListener {
    public final InvoicePublicFragment fragment;

    public MultiProgressDoneListener(InvoicePublicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            // The event is posted before leaving the screen. If posting throws, processBack is
            // skipped and the publish screen stays open.
            EventBus.getDefault().post(new OnPublishInvoice());
            fragment.processBack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
