/*
 * Receives the raw response body of the invoice PDF request for ViewInvoiceActivity. Both outcomes
 * hide the progress bar, and a non-null body is read in full and rendered in the activity's PDF
 * view.
 */
package unnamed;

import android.view.View;

import okhttp3.ResponseBody;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.invoicesale.ViewInvoiceActivity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * PDF of a used invoice from the preview host: the bytes are kept on the screen and shown from the
 * first page.
 */
public class InvoicePreviewCallback extends MeInvoiceService.OnResponse {
    public final ViewInvoiceActivity activity;

    public InvoicePreviewCallback(ViewInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            activity.progressBar.setVisibility(View.GONE);
            ResponseBody body = (ResponseBody) response;
            if (body != null) {
                // bytes() reads the whole body into memory and can be called only once, so the
                // array is stored on the activity and the same array is used for rendering.
                activity.data = body.bytes();
                activity.pdfView.fromBytes(activity.data).defaultPage(0).load();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // On error only the spinner stops; no message is shown.
        try {
            activity.progressBar.setVisibility(View.GONE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
