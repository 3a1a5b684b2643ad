package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePreviewFragment;

/**
 * Download icon of the invoice preview: saves the previewed PDF to the Download folder.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final InvoicePreviewFragment fragment;

    public DownloadClickListener(InvoicePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The icon is disabled before downloadInvoice runs; an exception from either goes to
            // handleException only.
            MISACommon.disableView(v);
            fragment.downloadInvoice();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
