/*
 * Walks every entry in the connections map reached through serviceImpl and passes each one the
 * session token with its root id and extras. An entry whose call throws RemoteException is logged
 * and dropped.
 */
package unnamed;

import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import java.util.Iterator;

/**
 * Gửi session token cho các kết nối hiện có, bỏ các kết nối không còn hợp lệ
 */
public class MediaSessionTokenNotifier implements Runnable {
    public final MediaBrowserServiceCompat.g serviceImpl;
    public final MediaSessionCompat.Token sessionToken;

    public MediaSessionTokenNotifier(MediaBrowserServiceCompat.g serviceImpl, MediaSessionCompat.Token sessionToken) {
        this.serviceImpl = serviceImpl;
        this.sessionToken = sessionToken;
    }

    @Override
    public void run() {
        Iterator<MediaBrowserServiceCompat.a> iterator = serviceImpl.this$0.mConnections.values().iterator();
        while (iterator.hasNext()) {
            MediaBrowserServiceCompat.a connection = iterator.next();
            try {
                // A failure for one connection does not stop the loop, so the remaining
                // connections are still notified.
                connection.f.a(connection.h.getRootId(), sessionToken,
                        connection.h.getExtras());
            } catch (RemoteException e) {
                Log.w("MBServiceCompat", "Connection for " + connection.a + " is no longer valid.");
                // Removal goes through the iterator, the only way to delete from the map's value
                // view during iteration without a ConcurrentModificationException.
                iterator.remove();
            }
        }
    }
}
