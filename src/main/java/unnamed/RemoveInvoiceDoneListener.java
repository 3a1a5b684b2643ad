package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.RemoveInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.event.OnRemoveInvoiceDone;

/**
 * Runs when the removal has finished: the invoice lists reload (and may offer a replacement
 * invoice), and the detail screen of the removed invoice closes.
 */
public class RemoveInvoiceDoneListener implements CustomProgressDialog.DoneListener {
    public final RemoveInvoiceFragment fragment;

    public RemoveInvoiceDoneListener(RemoveInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            // Posted before finish(), so subscribers get the removed invoice even if closing the
            // screen fails.
            EventBus.getDefault().post(new OnRemoveInvoiceDone(fragment.invoice));
            fragment.getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
