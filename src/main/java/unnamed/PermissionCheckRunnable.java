/*
 * Runnable that checks each permission's current grant state with the package manager, without
 * prompting the user. It then delivers the results to the activity's permission-result callback
 * with the given request code.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissionCheckRunnable implements Runnable {
  public final String[] permissions;
  public final Activity activity;
  public final int requestCode;

  public PermissionCheckRunnable(String[] permissions,
      Activity activity, int requestCode) {
    this.permissions = permissions;
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void run() {
    // grantResults matches permissions index by index, as the callback expects.
    final int[] grantResults = new int[permissions.length];

    PackageManager packageManager = activity.getPackageManager();
    String packageName = activity.getPackageName();

    // Each result is PERMISSION_GRANTED or PERMISSION_DENIED; the activity must implement
    // OnRequestPermissionsResultCallback, or the cast after the loop throws.
    final int permissionCount = permissions.length;
    for (int i = 0; i < permissionCount; i++) {
      grantResults[i] = packageManager.checkPermission(
          permissions[i], packageName);
    }

    ((ActivityCompat.OnRequestPermissionsResultCallback) activity)
        .onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
