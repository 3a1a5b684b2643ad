/*
 * Runnable that runs a media browser search for a client. It finds the client's connection record
 * by its callbacks binder and, if the client is registered, passes the query, options and result
 * receiver to the service's performSearch.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

public class SearchRunnable2 implements Runnable {
  public final MediaBrowserServiceCompat.ServiceBinderImpl connection;
  public final MediaBrowserServiceCompat.ServiceCallbacks callbacks;
  public final String query;
  public final Bundle options;
  public final ResultReceiver receiver;

  public SearchRunnable2(
      MediaBrowserServiceCompat.ServiceBinderImpl connection,
      MediaBrowserServiceCompat.ServiceCallbacks callbacks,
      String query, Bundle options, ResultReceiver receiver) {
    this.connection = connection;
    this.callbacks = callbacks;
    this.query = query;
    this.options = options;
    this.receiver = receiver;
  }

  @Override
  public void run() {
    // Connections are keyed by the callbacks' binder, so this binder identifies the calling
    // client's record.
    final IBinder b = callbacks.asBinder();

    // Get the connection for the callbacks
    final MediaBrowserServiceCompat.ConnectionRecord connection =
        this.connection.this$0.mConnections.get(b);
    // For an unregistered client, the code only logs a warning, and the receiver is never sent a
    // result.
    if (connection == null) {
      Log.w("MBServiceCompat", "search for callback that isn't registered query=" + query);
      return;
    }

    this.connection.this$0.performSearch(query, options, connection, receiver);
  }
}
