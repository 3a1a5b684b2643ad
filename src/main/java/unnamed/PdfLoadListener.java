package unnamed;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Marks the progress dialog as done once the PDF has loaded.
 */
public class PdfLoadListener implements OnLoadCompleteListener {

    public final PdfViewHolder owner;

    public PdfLoadListener(PdfViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void loadComplete(int nbPages) {
        // Failures here, such as a torn-down activity, are logged instead of crashing.
        try {
            owner.activity.progressDialog.showDoneStatus();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
