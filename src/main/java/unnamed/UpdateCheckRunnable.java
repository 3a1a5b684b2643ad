package unnamed;

import android.os.Handler;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.UpdateRunnable;
import vn.com.cyretro.meticket.controller.main.MainActivity;

/**
 * Posted on the main thread: starts the Play Store version check (UpdateRunnable) on its own
 * thread, with a handler on the main thread for the update dialog.
 */
public class UpdateCheckRunnable implements Runnable {
    public final MainActivity activity;

    public UpdateCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The no-argument Handler binds to the calling thread's looper. This must therefore
            // run on the main thread for the dialog to show there.
            new UpdateRunnable(activity, new Handler()).start();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
