/*
 * Handles the reply to an invoice file download started from InvoiceDetailFragment. A successful
 * reply with a body is written out through fragment.saveFile, and the progress dialog then
 * switches to its done state. An unsuccessful or empty reply closes the dialog and shows an error
 * toast. Transport errors and exceptions close the dialog without a toast.
 */
package unnamed;

import okhttp3.ResponseBody;

import retrofit2.Response;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Saves the downloaded invoice file in the Download folder under the name the server gives in
 * Content-Disposition, or under the invoice's RefID when it gives none.
 */
public class DownloadInvoiceCallback extends MeInvoiceService.OnResponse {
    public final InvoiceDetailFragment fragment;

    public DownloadInvoiceCallback(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // The service callback is generic, so the reply is cast. A reply that is not a
            // Response fails here and lands in the catch.
            Response<ResponseBody> result = (Response<ResponseBody>) response;
            if (result != null && result.isSuccessful() && result.body() != null) {
                String fileName = fragment.invoice.getRefID() + ".pdf";
                String disposition = result.headers().get("Content-Disposition");
                if (disposition != null && disposition.contains("filename=")) {
                    // Takes the text after "filename=" (9 characters), strips quotes and trims.
                    // For example, attachment; filename="inv.pdf" gives inv.pdf.
                    fileName = disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "").trim();
                }
                // bytes() reads the whole body into memory before the file is saved.
                fragment.saveFile(result.body().bytes(), fileName);
                fragment.progressDialog.showDoneStatus();
            } else {
                fragment.progressDialog.dismiss();
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // The dialog is checked for null before dismissing, so the catch does not throw a
            // second time.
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
