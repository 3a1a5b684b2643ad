package vn.com.cyretro.meticket.common;

import android.app.Activity;
import android.app.AlertDialog;

import vn.com.cyretro.meticket.R;

/**
 * Simple message dialogs.
 */
public class DialogUtil {

    /**
     * Shows the error message with a close button.
     */
    public static void showErrorDialog(Activity activity, String message) {
        try {
            // A null listener makes the close button only dismiss the dialog. Any failure while
            // building or showing it is only logged.
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.error))
                    .setMessage(message)
                    .setPositiveButton(activity.getString(R.string.close), null)
                    .show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
