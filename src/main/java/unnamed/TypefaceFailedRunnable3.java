/*
 * Runnable that reports a failed typeface request, with its stored error code, to the owner's
 * callback.
 */
package unnamed;

public class TypefaceFailedRunnable3 implements Runnable {
    public final FontFetchRunnable owner;
    public final int errorCode;

    public TypefaceFailedRunnable3(FontFetchRunnable owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        owner.callback.onTypefaceRequestFailed(this.errorCode);
    }
}
