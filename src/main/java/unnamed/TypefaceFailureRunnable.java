/*
 * Reports a typeface request failure with code -3 to the callback held by the given
 * FontFetchRunnable.
 */
package unnamed;

public class TypefaceFailureRunnable implements Runnable {
    public final FontFetchRunnable owner;

    public TypefaceFailureRunnable(FontFetchRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // -3: font load error
        this.owner.callback.onTypefaceRequestFailed(-3);
    }
}
