package vn.com.cyretro.meticket.common;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import vn.com.cyretro.meticket.R;

/**
 * Short alerts shown over the screen.
 */
public class M_Alert {

    /**
     * Shows a warning across the full width of the top of the screen. Without a message the
     * generic error text is shown.
     */
    public static void showWarningTopFull(Activity activity, String message) {
        try {
            // When the message is null or empty the generic error text is shown instead.
            Toast toast = Toast.makeText(activity, MISACommon.isNullOrEmpty(message) ? activity.getString(R.string.error) : message, Toast.LENGTH_LONG);
            // FILL_HORIZONTAL stretches the toast across the screen width, and the zero offsets
            // keep it flush with the top.
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
