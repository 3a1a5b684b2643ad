/*
 * Cancels the dialog whichever button index it receives, so any cancel listener attached to that
 * dialog runs.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.common.UpdateRunnable;

public class CancelDialogClickListener2 implements DialogInterface.OnClickListener {
    public final UpdateRunnable runnable;

    public CancelDialogClickListener2(UpdateRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
