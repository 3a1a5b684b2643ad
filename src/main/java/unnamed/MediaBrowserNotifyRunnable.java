/*
 * For every key in the service's mConnections map, looks up the stored value and passes it, with
 * the stored parentId and options, to a on the held object. Each run walks the keys once.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import androidx.media.MediaBrowserServiceCompat;

public class MediaBrowserNotifyRunnable implements Runnable {
    public final MediaBrowserServiceCompat.c service;
    public final String parentId;
    public final Bundle options;

    public MediaBrowserNotifyRunnable(MediaBrowserServiceCompat.c service, String parentId, Bundle options) {
        this.service = service;
        this.parentId = parentId;
        this.options = options;
    }

    @Override
    public void run() {
        for (IBinder iBinder : this.service.this$0.mConnections.keySet()) {
            MediaBrowserServiceCompat.a connection = service.this$0.mConnections.get(iBinder);
            this.service.a(connection, this.parentId, this.options);
        }
    }
}
