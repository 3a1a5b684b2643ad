/*
 * Receives the reply to the device-registration request made from InvoicePublicFragment. It keeps
 * the invoices being published and the showProcess flag so that both reach showDialogChecking as
 * they were given.
 */
package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of asking for this device to be approved for e-signing: on success the waiting dialog
 * opens with the contact the server returned, otherwise an error toast is shown.
 */
public class AddEsignDeviceCallback extends MeInvoiceService.OnResponse {
    public final InvoicePublicFragment fragment;

    /**
     * These are the invoices that were waiting on device approval. This class passes them on
     * without reading them.
     */
    public final ArrayList<InvoiceEntity> list;

    /**
     * This flag is passed through to showDialogChecking exactly as given.
     */
    public final boolean showProcess;

    public AddEsignDeviceCallback(InvoicePublicFragment fragment, ArrayList<InvoiceEntity> list, boolean showProcess) {
        this.fragment = fragment;
        this.list = list;
        this.showProcess = showProcess;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            if (result != null && result.isSuccess()) {
                // The whole ResultEntityBase is handed over, not just its data, and the fragment
                // takes from it what the dialog needs.
                fragment.showDialogChecking(list, result, showProcess);
            } else {
                // A null reply and an unsuccessful one get the same generic error toast.
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Transport failures show the same toast as a rejected reply, so the two cases look
            // alike to the user.
            ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
