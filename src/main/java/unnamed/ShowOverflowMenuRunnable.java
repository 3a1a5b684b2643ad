/*
 * Runnable that opens the given action bar view's overflow menu when it runs, letting that call be
 * posted rather than made directly.
 */
package unnamed;

import androidx.appcompat.widget.AbsActionBarView;

public class ShowOverflowMenuRunnable implements Runnable
{
    public final AbsActionBarView view;
    
    public ShowOverflowMenuRunnable (final AbsActionBarView view)
    {
        this.view = view;
    }
    
    @Override
    public void run ()
    {
        this.view.showOverflowMenu ();
    }
}
