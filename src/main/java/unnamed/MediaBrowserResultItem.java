/*
 * Adapts a media item result to the API 21 result wrapper: a null item is sent as null, otherwise
 * the item is written into a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.MediaBrowserServiceCompatApi21;

public class MediaBrowserResultItem extends MediaBrowserServiceCompat.Result<MediaBrowserCompat.MediaItem> {
    public final MediaBrowserServiceCompat.d serviceCallbacks;
    public final MediaBrowserServiceCompatApi21.c apiResult;

    public MediaBrowserResultItem(MediaBrowserServiceCompat.d callbacks, Object obj, MediaBrowserServiceCompatApi21.c resultWrapper) {
        super(obj);
        this.serviceCallbacks = callbacks;
        this.apiResult = resultWrapper;
    }

    @Override
    public void onResultSent(MediaBrowserCompat.MediaItem item) {
        // A null item is forwarded as null rather than as an empty parcel.
        if (item == null) {
            this.apiResult.a((Object) null);
        } else {
            // The parcel comes from the shared pool; the item is written with flags 0.
            Parcel parcel = Parcel.obtain();
            item.writeToParcel(parcel, 0);
            this.apiResult.a(parcel);
        }
    }

    @Override
    public void detach() {
        // Detaching forwards to the wrapper's no-argument a method.
        this.apiResult.a();
    }
}
