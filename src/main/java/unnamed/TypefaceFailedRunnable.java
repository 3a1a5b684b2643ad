/*
 * When run, reports a failed typeface request with code -3 to the callback held by the given font
 * fetch runnable.
 */
package unnamed;

public class TypefaceFailedRunnable implements Runnable
{
    public final FontFetchRunnable holder;
    
    public TypefaceFailedRunnable (final FontFetchRunnable holder)
    {
        this.holder = holder;
    }
    
    @Override
    public void run ()
    {
        this.holder.callback.onTypefaceRequestFailed (-3);
    }
}
