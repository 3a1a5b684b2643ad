/*
 * Receives an asynchronously loaded font and hands it to the owning handler with a weak reference
 * to the target text view. On API 28 and above, a weight other than -1 is applied, with italic
 * taken from bit value 2 of flags. Failed loads are ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

public class FontRetrievalCallback extends ResourcesCompat.FontCallback {
		public final FontResultHandler owner;
		public final int style;
		public final int flags;
		/**
		 * Weak, so a pending font load does not keep the text view alive.
		 */
		public final WeakReference textViewRef;

		public FontRetrievalCallback ( FontResultHandler handler, int style,
								int flags, WeakReference textViewRef ){
			this.owner = handler;
			this.style = style;
			this.flags = flags;
			this.textViewRef = textViewRef;
		}

		@Override
		public void onFontRetrieved (@NonNull Typeface typeface ) {
			Typeface finalTypeface = typeface;
			// Typeface.create with a weight exists only from API 28, so older versions get the
			// font unchanged.
			if ( Build.VERSION.SDK_INT >= 28 ) {
				int weight = this.style;
				if ( weight != -1 ) {
					boolean italic = ( this.flags & 2) != 0;
					finalTypeface = Typeface.create(typeface, weight, italic);
				}
			}

			owner.onTypefaceReceived (this.textViewRef, finalTypeface);
		}

		@Override
		public void onFontRetrievalFailed ( int i ) {
		}
	}
