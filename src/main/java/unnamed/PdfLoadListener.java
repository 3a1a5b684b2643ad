/*
 * When the PDF viewer finishes loading a document, whatever its page count, switches the owner
 * fragment's progress dialog to its done state and routes any exception to the common handler.
 */
package unnamed;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import vn.com.cyretro.meticket.common.MISACommon;

public class PdfLoadListener implements OnLoadCompleteListener {

    public final InvoicePdfResponseHandler owner;

    public PdfLoadListener(InvoicePdfResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void loadComplete(int nbPages) {
        try {
            owner.fragment.progressDialog.showDoneStatus();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
