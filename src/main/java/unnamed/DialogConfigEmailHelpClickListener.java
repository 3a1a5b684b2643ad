/*
 * Click handler for the help link of the email setup help dialog. It disables the tapped view,
 * then starts a browser view intent for a fixed help address and passes any failure to
 * handleException.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.DialogConfigEmailHelp;

/**
 * Help link of DialogConfigEmailHelp: opens the help site in the browser.
 */
public class DialogConfigEmailHelpClickListener implements View.OnClickListener {
    public final DialogConfigEmailHelp dialog;

    public DialogConfigEmailHelpClickListener(DialogConfigEmailHelp dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://mobilehelp.vendor.example")));
        } catch (Exception e) {
            // If no app can handle the view intent, startActivity throws. The error is reported
            // here and does not crash the click.
            MISACommon.handleException(e);
        }
    }
}
