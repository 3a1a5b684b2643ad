package unnamed;

import okhttp3.ResponseBody;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceConvertFragment;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of converting invoices to paper: the returned PDF is kept on the screen and the done
 * status shown (its listener displays the document); no document closes the progress dialog with
 * an error toast.
 */
public class ConvertInvoiceCallback extends MeInvoiceService.OnResponse {
    public final InvoiceConvertFragment fragment;

    public ConvertInvoiceCallback(InvoiceConvertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResponseBody body = (ResponseBody) response;
            if (body != null) {
                // bytes() reads the whole body into memory and can throw; the catch then closes
                // the dialog.
                fragment.data = body.bytes();
                // The dialog is not dismissed here; it switches to its done state instead.
                fragment.progressDialog.showDoneStatus();
            } else {
                fragment.progressDialog.dismiss();
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable ex) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
