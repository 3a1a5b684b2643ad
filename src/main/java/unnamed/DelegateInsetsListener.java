/*
 * Window insets listener that has delegate.a recompute the top system window inset, then passes
 * the insets, rebuilt if needed, to the view's default inset handling.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class DelegateInsetsListener implements OnApplyWindowInsetsListener {
    public final AppCompatDelegateImpl delegate;

    public DelegateInsetsListener(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        final int top = insets.getSystemWindowInsetTop();
        final int newTop = delegate.a(insets, null);

        // The insets are rebuilt only when the top changes, with left, right and bottom copied
        // over; for example, top 63 and newTop 0 give insets with top 0 and the same sides.
        if (top != newTop) {
            insets = insets.replaceSystemWindowInsets(
                    insets.getSystemWindowInsetLeft(),
                    newTop,
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom());
        }

        // Now apply the insets on our view
        return ViewCompat.onApplyWindowInsets(v, insets);
    }
}
