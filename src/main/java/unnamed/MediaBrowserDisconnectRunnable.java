/*
 * Handles a client disconnect on the service's handler. It removes the client's connection, keyed
 * by the client's callbacks binder, and if one was found, it unlinks that connection from the
 * binder's death notifications.
 */
package unnamed;

import android.os.IBinder;

import androidx.media.MediaBrowserServiceCompat;

/**
 * disconnect called by media browser
 */
public class MediaBrowserDisconnectRunnable implements Runnable {
	public final MediaBrowserServiceCompat.h connectionRecord;
	public final MediaBrowserServiceCompat.i callbacks;

	public MediaBrowserDisconnectRunnable(MediaBrowserServiceCompat.h connectionRecord, MediaBrowserServiceCompat.i callbacks){
		this.connectionRecord = connectionRecord;
		this.callbacks = callbacks;
	}

	@Override
	public void run() {
		IBinder binder = this.callbacks.asBinder();
		// remove both drops the entry and returns it; it gives null if no connection was
		// registered for this binder.
		MediaBrowserServiceCompat.a connection = connectionRecord.this$0
				.mConnections.remove(binder);
		if (connection != null) {
			// After this, a later death of that binder no longer calls back into the removed
			// connection.
			connection.f.asBinder().unlinkToDeath(connection, 0);
		}
	}
}
