/*
 * Runnable that goes through the outer media browser service's connections and calls the owner's a
 * method for each one matching a given remote user.
 */
package unnamed;

import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.MediaSessionManager;

public class ConnectionNotifier implements Runnable {
    public final MediaBrowserServiceCompat.c owner;
    public final MediaSessionManager.RemoteUserInfo userInfo;
    public final String parentId;
    public final Bundle options;

    public ConnectionNotifier(MediaBrowserServiceCompat.c owner, MediaSessionManager.RemoteUserInfo userInfo, String parentId, Bundle options) {
        this.owner = owner;
        this.userInfo = userInfo;
        this.parentId = parentId;
        this.options = options;
    }

    @Override
    public void run() {
        // The map size is read on every pass, so the loop sees the connection count as it stands.
        for (int i = 0; i < owner.this$0.mConnections.size(); i++) {
            MediaBrowserServiceCompat.a connection = owner.this$0.mConnections.valueAt(i);
            // Matches by equals on the connection's d field, so every connection equal to userInfo
            // gets the call.
            if (connection.d.equals(userInfo)) {
                owner.a(connection, parentId, options);
            }
        }
    }
}
