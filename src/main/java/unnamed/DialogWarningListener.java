package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogWarning;
import vn.com.cyretro.meticket.event.OnAddUpdateInvoiceDone;

/**
 * Closing the "signing is not set up" warning after a save-and-publish: the invoice is already
 * saved, so the lists are told to reload and the add screen closes.
 */
public class DialogWarningListener implements DialogWarning.DialogListener {
    public final AddInvoiceFragment fragment;

    public DialogWarningListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        try {
            // Posted before finish(), so screens on the default bus still learn of the saved
            // invoice and reload.
            EventBus.getDefault().post(new OnAddUpdateInvoiceDone(false));
            // getActivity() is null once the fragment is detached; that exception is caught below.
            fragment.getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
