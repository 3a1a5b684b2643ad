/*
 * On a tap, sets the removal screen's fileAttach to null, then lets the fragment update the
 * attachment views.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.RemoveInvoiceFragment;

/**
 * Clear icon of the attachment: drops the chosen file and refreshes its display.
 */
public class ClearAttachFileClickListener implements View.OnClickListener {
    public final RemoveInvoiceFragment fragment;

    public ClearAttachFileClickListener(RemoveInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // Cleared first, so the display refresh that follows sees no file.
            fragment.fileAttach = null;
            fragment.checkDisplayRemoveFile();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
