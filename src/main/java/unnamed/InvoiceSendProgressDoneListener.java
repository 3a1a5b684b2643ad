/*
 * When the send progress dialog reports it is done, tells the fragment's listener first and then
 * closes the fragment by going back. A failure in either step goes to MISACommon.handleException.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSendFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;

public class InvoiceSendProgressDoneListener implements CustomProgressDialog.DoneListener {
    public final InvoiceSendFragment fragment;

    public InvoiceSendProgressDoneListener(InvoiceSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            // If this call throws, onBackPressed is skipped and the screen stays open.
            this.fragment.listener.onDone();
            this.fragment.onBackPressed();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
