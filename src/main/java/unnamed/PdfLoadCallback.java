/*
 * Load-complete listener given to the PDF viewer; it reaches the preview fragment through its
 * InvoicePdfResponseHandler.
 */
package unnamed;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import vn.com.cyretro.meticket.common.MISACommon;

/**
 * The preview PDF has been opened: its progress dialog closes.
 */
public class PdfLoadCallback implements OnLoadCompleteListener {
    public final InvoicePdfResponseHandler handler;

    public PdfLoadCallback(InvoicePdfResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void loadComplete(int nbPages) {
        try {
            // The page count nbPages is not used; loading only ends the progress dialog.
            handler.fragment.progressDialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
