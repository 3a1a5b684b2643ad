/*
 * Runnable that hands the stored typeface to the owning FontFetchRunnable's callback through
 * onTypefaceRetrieved, on whichever thread runs it.
 */
package unnamed;

import android.graphics.Typeface;

public class TypefaceResultRunnable implements Runnable {

    public final FontFetchRunnable owner;
    public final Typeface typeface;

    public TypefaceResultRunnable(FontFetchRunnable owner, Typeface typeface) {
        this.owner = owner;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        this.owner.callback.onTypefaceRetrieved(this.typeface);
    }

}
