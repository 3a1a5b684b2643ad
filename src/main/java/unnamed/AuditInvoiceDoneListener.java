/*
 * Implements the progress dialog's done callback for the adjustment-invoice flow. It tells other
 * screens to refresh and then leaves the add-invoice screen.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.event.OnUpdateInvoiceDone;

/**
 * After an adjustment invoice is saved: list and detail screens reload, and the screen closes.
 */
public class AuditInvoiceDoneListener implements CustomProgressDialog.DoneListener {
    public final AddInvoiceFragment fragment;

    public AuditInvoiceDoneListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            // The event is posted before finish(). finish() closes the whole add-invoice activity,
            // not just this fragment.
            EventBus.getDefault().post(new OnUpdateInvoiceDone());
            fragment.getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
