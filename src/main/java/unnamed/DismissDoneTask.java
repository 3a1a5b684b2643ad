package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;

/**
 * Runs after the done icon of a CustomProgressDialog has been shown for a moment: closes the
 * dialog, then tells its done listener, if any.
 */
public class DismissDoneTask implements Runnable {
    public final CustomProgressDialog dialog;

    public DismissDoneTask(CustomProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            // Dismissed before onDone, so the listener runs with the dialog closed; without a
            // listener the dialog simply closes.
            dialog.dismiss();
            if (dialog.getDoneListener() != null) {
                dialog.getDoneListener().onDone();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
