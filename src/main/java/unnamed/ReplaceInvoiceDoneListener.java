/*
 * Done listener of the progress dialog used when a replacement invoice is saved. It posts
 * OnReplaceInvoiceDone on the default EventBus and then finishes the host activity.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.event.OnReplaceInvoiceDone;

/**
 * After a replacement invoice is saved: list and detail screens reload, and the screen closes.
 */
public class ReplaceInvoiceDoneListener implements CustomProgressDialog.DoneListener {
    public final AddInvoiceFragment fragment;

    public ReplaceInvoiceDoneListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            // The event is posted before finish, so it goes out even if the activity is gone. In
            // that case getActivity returns null and the exception is caught.
            EventBus.getDefault().post(new OnReplaceInvoiceDone());
            fragment.getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
