/*
 * Runs a fixed sequence of steps on a media browser connection. If its messenger j is set, it
 * calls i.a with it; it then calls c(), and when DEBUG is on it logs and calls b().
 */
package unnamed;

import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.util.Log;

public class MediaBrowserDisconnectTask implements Runnable {
    public final MediaBrowserCompat.MediaBrowserImplBase connection;

    public MediaBrowserDisconnectTask(MediaBrowserCompat.MediaBrowserImplBase connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        Messenger messenger = connection.j;
        if (messenger != null) {
            try {
                connection.i.a(messenger);
            } catch (RemoteException ex) {
                // A RemoteException is only logged as a warning, and the remaining steps still
                // run.
                Log.w("MediaBrowserCompat", "RemoteException during connect for " + connection.b);
            }
        }
        // g is read before c() and written back after it only if it was non-zero, so a non-zero
        // value outlasts the call and a zero is left as c() set it.
        int state = connection.g;
        connection.c();
        if (state != 0) connection.g = state;
        if (MediaBrowserCompat.DEBUG) {
            Log.d("MediaBrowserCompat", "disconnect...");
            connection.b();
        }
    }
}
