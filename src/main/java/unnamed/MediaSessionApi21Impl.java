/*
 * Media-session trust check for API 21 and up: a remote caller counts as trusted when its pid and
 * uid hold MEDIA_CONTENT_CONTROL, and otherwise the base class's checks decide.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.media.MediaSessionManager;

@RequiresApi(21)
public class MediaSessionApi21Impl extends MediaSessionManagerBase {
    public MediaSessionApi21Impl(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean isTrustedForMediaControl(@NonNull MediaSessionManager.RemoteUserInfoImpl userInfo) {
        // The permission check runs first, so the base checks are skipped for callers holding it.
        return hasMediaControlPermission(userInfo) || super.isTrustedForMediaControl(userInfo);
    }

    public final boolean hasMediaControlPermission(@NonNull MediaSessionManager.RemoteUserInfoImpl userInfo) {
        return this.getContext().checkPermission("android.permission.MEDIA_CONTENT_CONTROL", userInfo.getPid(), userInfo.getUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
