package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSendFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;

/**
 * Runs when the removal notice has been sent: the caller is told, then the screen closes.
 */
public class SendDeletedDoneListener implements CustomProgressDialog.DoneListener {
    public final InvoiceSendFragment fragment;

    public SendDeletedDoneListener(InvoiceSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            // listener must be set. The caller is told before the screen goes back, while the
            // fragment is still attached.
            fragment.listener.onDone();
            fragment.onBackPressed();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
