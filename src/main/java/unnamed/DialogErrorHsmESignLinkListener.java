/*
 * Opens a fixed help page in an external viewer when the linked text in the e-sign error dialog is
 * clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.DialogErrorHsmESign;

public class DialogErrorHsmESignLinkListener implements View.OnClickListener {

    public final DialogErrorHsmESign dialog;

    public DialogErrorHsmESignLinkListener(DialogErrorHsmESign dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The clicked view is disabled before the intent is started. A failure to start it,
            // such as no app able to view the link, goes to the shared handler.
            MISACommon.disableView(v);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://help.vendor.example/r10_thiet_lap_ky_so.htm"));
            dialog.startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
