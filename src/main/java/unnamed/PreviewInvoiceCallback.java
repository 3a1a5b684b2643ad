package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Answer of the preview request of InvoiceDetailFragment.callServiceGetDataImage, which nothing
 * calls: the detail screen has no view to draw the file in (the preview itself is shown by
 * InvoicePreviewFragment), so only a shown progress dialog is closed.
 */
public class PreviewInvoiceCallback extends MeInvoiceService.OnResponse {
    public final InvoiceDetailFragment fragment;

    public PreviewInvoiceCallback(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // The progress dialog may be null, so it is checked before dismissing. The same check
            // is made on error.
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        // An error shows no message to the user. It only closes the dialog.
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
