package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Draft deleted: the progress dialog shows its done state, and its done listener
 * (ProgressDoneListener) refreshes the lists and closes the detail screen. A refusal only closes
 * the dialog with an error toast.
 */
public class DeleteInvoiceCallback extends MeInvoiceService.OnResponse {
    public final InvoiceDetailFragment fragment;

    public DeleteInvoiceCallback(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            // A null response is treated like a refusal.
            if (result != null && result.isSuccess()) {
                fragment.progressDialog.showDoneStatus();
            } else {
                fragment.progressDialog.dismiss();
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Whatever threw, the dialog is closed if there is one, so it does not stay on screen.
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
