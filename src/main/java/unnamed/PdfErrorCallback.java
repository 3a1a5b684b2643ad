/*
 * Error listener given to the PDF viewer; it reaches the preview fragment through its
 * InvoicePdfResponseHandler.
 */
package unnamed;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * The preview PDF could not be opened: the progress dialog closes with an error toast.
 */
public class PdfErrorCallback implements OnErrorListener {
    public final InvoicePdfResponseHandler handler;

    public PdfErrorCallback(InvoicePdfResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(Throwable t) {
        try {
            // The dialog is closed before the toast. If this throws, for example because
            // progressDialog is null, the toast is skipped and the exception is handled below.
            handler.fragment.progressDialog.dismiss();
            ContextCommon.showToast(handler.fragment.getActivity(), handler.fragment.getString(R.string.error));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
