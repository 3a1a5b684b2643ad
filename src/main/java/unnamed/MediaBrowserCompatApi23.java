/*
 * API 23 bridge to the framework MediaBrowser item lookup using plain Object handles.
 * wrapItemCallback builds an ItemCallback around a listener, and getItem2 casts its arguments back
 * and starts the lookup. The wrapper flattens each loaded item into a Parcel for the listener,
 * passes null when no item came back, and forwards errors by item id.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(23)
public class MediaBrowserCompatApi23 {
	public interface ItemCallbackListener {
		void onResult(Parcel result);

		void onError2(@NonNull String itemId);
	}

	public static Object wrapItemCallback(ItemCallbackListener callback) {
		return new ItemCallbackWrapper<>(callback);
	}

	public static void getItem2(Object mediaBrowser, String mediaId, Object cb) {
		((MediaBrowser) mediaBrowser).getItem(mediaId, (MediaBrowser.ItemCallback) cb);
	}

	static class ItemCallbackWrapper<T extends ItemCallbackListener>
			extends MediaBrowser.ItemCallback {
		public final T callback;

		public ItemCallbackWrapper(T callback) {
			this.callback = callback;
		}

		@Override
		public void onItemLoaded(MediaBrowser.MediaItem item) {
			if (item == null) {
				callback.onResult(null);
			} else {
				// The parcel is neither rewound nor recycled here, so its data position is left
				// after the written item when the listener receives it.
				Parcel parcel = Parcel.obtain();
				item.writeToParcel(parcel, 0);
				callback.onResult(parcel);
			}
		}

		@Override
		public void onError(@NonNull String itemId) {
			callback.onError2(itemId);
		}
	}
}
