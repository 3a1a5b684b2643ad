/*
 * Searches the service's open connections for the first one whose remote user info equals the
 * given one. It passes that connection, with the parent id and options, to the service
 * implementation's a method. If no connection matches, nothing happens.
 */
package unnamed;

import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.MediaSessionManager;

public class RemoteUserConnectRunnable implements Runnable {
    public final MediaBrowserServiceCompat.g serviceImpl;
    public final String parentId;
    public final MediaSessionManager.RemoteUserInfo remoteUserInfo;
    public final Bundle options;

    public RemoteUserConnectRunnable(MediaBrowserServiceCompat.g serviceImpl, MediaSessionManager.RemoteUserInfo remoteUserInfo, String parentId, Bundle options) {
        this.serviceImpl = serviceImpl;
        this.remoteUserInfo = remoteUserInfo;
        this.parentId = parentId;
        this.options = options;
    }

    @Override
    public void run() {
        // Only the connection that belongs to the given remote user is notified
        for (int i = 0; i < this.serviceImpl.this$0.mConnections.size(); i++) {
            MediaBrowserServiceCompat.a connection = this.serviceImpl.this$0.mConnections.valueAt(i);
            // The match is decided by equals on RemoteUserInfo, and the return skips any later
            // connections that would also match.
            if (connection.d.equals(this.remoteUserInfo)) {
                this.serviceImpl.a(connection, this.parentId, this.options);
                return;
            }
        }
    }
}
