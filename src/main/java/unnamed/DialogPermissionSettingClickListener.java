package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.DialogPermission;

/**
 * "Go to settings" button of the permission dialog: opens this app's page in the system settings,
 * where the permission can be granted, and closes the dialog.
 */
public class DialogPermissionSettingClickListener implements View.OnClickListener {
    public final DialogPermission dialog;

    public DialogPermissionSettingClickListener(DialogPermission dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The settings screen needs a "package:" URI with this app's package name to open its
            // page. getActivity() is null once the dialog is detached, and that exception is
            // caught.
            intent.setData(Uri.fromParts("package", dialog.getActivity().getPackageName(), null));
            dialog.startActivity(intent);
            // The dialog is closed only after the settings screen has been started.
            dialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
