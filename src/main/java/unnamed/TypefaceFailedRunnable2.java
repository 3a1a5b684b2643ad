/*
 * Reports a failed typeface request, with code -3, to the held callback when run.
 */
package unnamed;

public class TypefaceFailedRunnable2 implements Runnable {
    public final TypefaceCallbackHolder typefaceHolder;

    public TypefaceFailedRunnable2(TypefaceCallbackHolder holder) {
        this.typefaceHolder = holder;
    }

    @Override
    public void run() {
        typefaceHolder.callback.onTypefaceRequestFailed(-3);
    }
}
