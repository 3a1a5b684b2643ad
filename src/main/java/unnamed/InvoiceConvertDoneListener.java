/*
 * When the progress dialog reports completion, swaps the convert form for a preview. The form and
 * the done icon are hidden, the download icon and the PDF view are shown, and the converted bytes
 * are loaded into the view.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceConvertFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;

/**
 * Runs when the conversion has finished: the form gives way to the converted document, which can
 * then be downloaded.
 */
public class InvoiceConvertDoneListener implements CustomProgressDialog.DoneListener {
    public final InvoiceConvertFragment fragment;

    public InvoiceConvertDoneListener(InvoiceConvertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            fragment.lnConvert.setVisibility(View.GONE);
            fragment.ivDone.setVisibility(View.GONE);
            fragment.ivDownload.setVisibility(View.VISIBLE);
            fragment.pdfView.setVisibility(View.VISIBLE);
            // fragment.data must already hold the converted PDF bytes. defaultPage(0) opens the
            // preview on its first page.
            fragment.pdfView.fromBytes(fragment.data).defaultPage(0).load();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
