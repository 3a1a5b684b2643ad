/*
 * Bridges a compat list result to the framework browser result: when the list is sent, its items
 * are turned into parcels and passed on with the result flags, and detach is forwarded too.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.MediaBrowserServiceCompatApi26;

import java.util.ArrayList;
import java.util.List;

/**
 * Result that hands the loaded media items to the framework result as parcels.
 */
public class MediaItemsResult extends MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> {

    public final MediaBrowserServiceCompat.e apiCallback;
    public final MediaBrowserServiceCompatApi26.ResultWrapper browserResult;

    public MediaItemsResult(MediaBrowserServiceCompat.e apiCallback, Object listResult, MediaBrowserServiceCompatApi26.ResultWrapper browserResult) {
        super(listResult);
        this.apiCallback = apiCallback;
        this.browserResult = browserResult;
    }

    @Override
    public void onResultSent(List<MediaBrowserCompat.MediaItem> result) {
        // Stays null when the result is null, so a null result is sent as null; an empty list
        // gives an empty parcel list.
        List<Parcel> parcelList = null;
        if (result != null) {
            parcelList = new ArrayList<>();
            for (MediaBrowserCompat.MediaItem item : result) {
                // Each item gets its own obtained Parcel, written with flags 0.
                Parcel parcel = Parcel.obtain();
                item.writeToParcel(parcel, 0);
                parcelList.add(parcel);
            }
        }
        browserResult.sendResult(parcelList, getFlags());
    }

    @Override
    public void detach() {
        browserResult.detach();
    }
}
