/*
 * When run, reports a typeface request failure with code -3 to the callback held by the given
 * FontFetchRunnable.
 */
package unnamed;

public class TypefaceFailureRunnable2 implements Runnable {
    public final FontFetchRunnable holder;

    public TypefaceFailureRunnable2(FontFetchRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.callback.onTypefaceRequestFailed(-3);
    }
}
