/*
 * Opens a fixed help web page when its view is clicked. The view is disabled first, and the page
 * is opened through the owning dialog with an ACTION_VIEW intent. Any failure, such as no app able
 * to handle the intent, goes to MISACommon.handleException.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.DialogAddInvoiceSuccess;

/**
 * Opens the digital signature setup help page.
 */
public class DialogAddInvoiceSuccessLinkListener implements View.OnClickListener {
    public final DialogAddInvoiceSuccess dialog;

    public DialogAddInvoiceSuccessLinkListener(DialogAddInvoiceSuccess success) {
        this.dialog = success;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://help.docs-portal.example/r10_thiet_lap_ky_so.htm"));
            dialog.startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
