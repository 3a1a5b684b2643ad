/*
 * Runs with a media session token. When browser.a is non-empty, it puts the token's extra binder
 * into each bundle under "extra_session_binder" and then empties browser.a. In every case it
 * passes the token's underlying object to MediaBrowserServiceCompatApi21.a together with
 * browser.b.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.BundleCompat;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.MediaBrowserServiceCompatApi21;

public class MediaBrowserConnectionRunnable implements Runnable {
    public final MediaBrowserServiceCompat.c browser;
    public final MediaSessionCompat.Token token;

    public MediaBrowserConnectionRunnable(MediaBrowserServiceCompat.c browser, MediaSessionCompat.Token token) {
        this.browser = browser;
        this.token = token;
    }

    @Override
    public void run() {
        if (!browser.a.isEmpty()) {
            IInterface extraBinder = token.getExtraBinder();
            // Without an extra binder the bundles are left unchanged, but browser.a is still
            // cleared.
            if (extraBinder != null) {
                for (Bundle bundle : browser.a) {
                    BundleCompat.putBinder(bundle, "extra_session_binder", extraBinder.asBinder());
                }
            }
            browser.a.clear();
        }
        // Runs whether or not browser.a was empty, after any bundles have been updated.
        MediaBrowserServiceCompatApi21.a(browser.b, token.getToken());
    }
}
