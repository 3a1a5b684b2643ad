/*
 * Holds what a permission rationale prompt needs: positive and negative button string resources,
 * the message, a request code and the permissions. toBundle and the Bundle constructor use the
 * same five keys, so an instance survives being stored in a Bundle. The two dialog builders turn
 * it into a non-cancelable AppCompat or framework AlertDialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

public class PermissionRationale {
    public int positiveButtonRes;
    public int negativeButtonRes;
    public String rationaleMessage;
    public int requestCode;
    public String[] permissions;

    public PermissionRationale(@StringRes int positiveButton, @StringRes int negativeButton, @NonNull String message, int requestCode, @NonNull String[] permissions) {
        this.positiveButtonRes = positiveButton;
        this.negativeButtonRes = negativeButton;
        this.rationaleMessage = message;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("positiveButton", this.positiveButtonRes);
        bundle.putInt("negativeButton", this.negativeButtonRes);
        bundle.putString("rationaleMsg", this.rationaleMessage);
        bundle.putInt("requestCode", this.requestCode);
        bundle.putStringArray("permissions", this.permissions);

        return bundle;
    }

    /**
     * Both buttons share one listener, which tells them apart by its which argument,
     * BUTTON_POSITIVE or BUTTON_NEGATIVE. setCancelable(false) stops the back key and outside
     * touches from dismissing it, so only a button press closes it.
     */
    public AlertDialog createDialog(Context context, DialogInterface.OnClickListener listener) {
        return (new AlertDialog.Builder(context)).setCancelable(false).setPositiveButton(this.positiveButtonRes, listener).setNegativeButton(this.negativeButtonRes, listener).setMessage(this.rationaleMessage).create();
    }

    /**
     * Keys must match those written by toBundle; a missing int key reads as 0 and a missing string
     * or array key reads as null.
     */
    public PermissionRationale(Bundle bundle) {
        this.positiveButtonRes = bundle.getInt("positiveButton");
        this.negativeButtonRes = bundle.getInt("negativeButton");
        this.rationaleMessage = bundle.getString("rationaleMsg");
        this.requestCode = bundle.getInt("requestCode");
        this.permissions = bundle.getStringArray("permissions");
    }

    /**
     * Builds the same dialog with the android.app classes, for callers without AppCompat.
     */
    public android.app.AlertDialog createFrameworkDialog(Context context, android.content.DialogInterface.OnClickListener listener) {
        return (new android.app.AlertDialog.Builder(context)).setCancelable(false).setPositiveButton(this.positiveButtonRes, listener).setNegativeButton(this.negativeButtonRes, listener).setMessage(this.rationaleMessage).create();
    }
}
