package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Helper runnable for calling the a {@link ResourcesCompat.FontCallback} with a
 * pending font
 */
public class FontRetrievedRunnable implements Runnable {
    public final ResourcesCompat.FontCallback callback;
    public final Typeface typeface;

    public FontRetrievedRunnable(ResourcesCompat.FontCallback callback,
            Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // Delivers the typeface captured at construction, so the callback can be posted and run
        // later on another thread.
        callback.onFontRetrieved(typeface);
    }
}
