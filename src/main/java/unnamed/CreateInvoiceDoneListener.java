package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.event.OnAddUpdateInvoiceDone;

/**
 * After a new invoice (or a copy) is saved: the event carries true, so the invoice list may go on
 * to check the signing configuration, and the add screen closes.
 */
public class CreateInvoiceDoneListener implements CustomProgressDialog.DoneListener {
    public final AddInvoiceFragment fragment;

    public CreateInvoiceDoneListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            // Posted before finish so the event goes out while the add screen is still open.
            EventBus.getDefault().post(new OnAddUpdateInvoiceDone(true));
            // getActivity() returns null once the fragment is detached; the resulting exception
            // goes to handleException.
            fragment.getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
