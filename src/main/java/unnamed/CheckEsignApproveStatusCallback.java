package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of the approval check. Once approved, this device is kept as the registered e-sign
 * device (its ID is the one signing requests carry), the waiting dialog closes and the success
 * dialog offers to publish. While not approved the waiting dialog stays for another recheck.
 */
public class CheckEsignApproveStatusCallback extends MeInvoiceService.OnResponse {
    public final InvoicePublicFragment fragment;

    public final ArrayList<InvoiceEntity> list;

    public final boolean showProcess;

    public CheckEsignApproveStatusCallback(InvoicePublicFragment fragment, ArrayList<InvoiceEntity> list, boolean showProcess) {
        this.fragment = fragment;
        this.list = list;
        this.showProcess = showProcess;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            // Any successful result counts as approved. The data is not read.
            if (result != null && result.isSuccess()) {
                // Stored before any dialog work, so the device stays registered even if closing
                // the dialog throws.
                MISACache.getInstance().setDeviceID(fragment.deviceID);
                MISACache.getInstance().setIsRegisterDevice(true);
                if (fragment.dialog != null) {
                    // checkSuccess runs while the dialog is still showing, before dismiss.
                    fragment.dialog.checkSuccess();
                    // The timer can be null. It is cancelled before the dialog goes away.
                    if (fragment.dialog.timer != null) {
                        fragment.dialog.timer.cancel();
                    }
                    fragment.dialog.dismiss();
                }
                // Runs even when no waiting dialog is open.
                fragment.showDialogSuccess(list);
            } else if (fragment.dialog != null) {
                // Not approved yet: the waiting dialog goes back to its idle state for a recheck.
                fragment.getActivity().runOnUiThread(new DialogDoneRunnable(this));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (fragment.dialog != null) {
                // An error is treated like "not approved": the dialog goes back to idle on the UI
                // thread.
                fragment.getActivity().runOnUiThread(new DialogDoneRunnable(this));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
