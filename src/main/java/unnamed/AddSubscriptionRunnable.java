/*
 * Runs one subscription request from a media browser client. It looks up the client's connection
 * record by the callback's binder and, if one is found, passes the subscription id, token binder
 * and options to the owning service's addSubscription. An unknown client is only logged.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

/**
 * Adds a subscription for a registered service client callback.
 */
public class AddSubscriptionRunnable implements Runnable {
  public final MediaBrowserServiceCompat.ServiceBinderImpl serviceImpl;
  public final MediaBrowserServiceCompat.ServiceCallbacks callbacks;
  public final String subscriptionId;
  public final IBinder binder;
  public final Bundle options;

  public AddSubscriptionRunnable(MediaBrowserServiceCompat.ServiceBinderImpl serviceImpl, MediaBrowserServiceCompat.ServiceCallbacks callbacks, String subscriptionId, IBinder binder, Bundle options) {
    this.serviceImpl = serviceImpl;
    this.callbacks = callbacks;
    this.subscriptionId = subscriptionId;
    this.binder = binder;
    this.options = options;
  }

  @Override
  public void run() {
    final IBinder b = callbacks.asBinder();
    // The key is the callback's binder, so the client must already have an entry in mConnections
    // before this runs.
    MediaBrowserServiceCompat.ConnectionRecord connection = this.serviceImpl.this$0.mConnections.get(b);
    if (connection == null) {
      Log.w("MBServiceCompat", "addSubscription for callback that isn't registered id="
          + subscriptionId);
      return;
    }
    serviceImpl.this$0.addSubscription(subscriptionId, connection, binder, options);
  }
}
