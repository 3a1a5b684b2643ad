/*
 * Dialog button handler that dismisses the dialog for any button, ignoring which one was pressed;
 * it also holds a decode manager passed in at construction.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.qrcode.decode.DecodeManager;

public class DecodeDismissListener implements DialogInterface.OnClickListener {
    public final DecodeManager manager;

    public DecodeDismissListener(DecodeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
