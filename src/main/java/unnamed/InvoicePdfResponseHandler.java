/*
 * Receives the invoice PDF response for the preview fragment. It stores the body bytes in the
 * fragment's data field and loads them into the PDF view at page 0, with its own load and error
 * listeners. This handler dismisses the progress dialog on a service error, on a null body or on
 * an exception, but not after it starts the PDF load.
 */
package unnamed;

import okhttp3.ResponseBody;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePreviewFragment;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoicePdfResponseHandler extends MeInvoiceService.OnResponse {
    public final InvoicePreviewFragment fragment;

    public InvoicePdfResponseHandler(InvoicePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable error) {
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResponseBody body = (ResponseBody) response;
            if (body != null) {
                // bytes() reads the whole body into memory and consumes it, so the stored array is
                // the only copy available for reuse.
                this.fragment.data = body.bytes();
                this.fragment.pdfView.fromBytes(this.fragment.data).defaultPage(0).onLoad(new PdfLoadListener(this)).onError(new PdfErrorCallback(this)).load();
            } else {
                this.fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            this.fragment.progressDialog.dismiss();
        }
    }
}
