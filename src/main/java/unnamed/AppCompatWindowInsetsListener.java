/*
 * Adapts fit-system-windows callbacks to the AppCompat delegate by replacing the top inset with
 * the value its status guard update returns.
 */
package unnamed;

import android.graphics.Rect;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.FitWindowsViewGroup;

public class AppCompatWindowInsetsListener implements FitWindowsViewGroup.OnFitSystemWindowsListener {
    public final AppCompatDelegateImpl delegate;

    public AppCompatWindowInsetsListener(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFitSystemWindows(Rect insets) {
        // Writes back into the caller's Rect, so the caller sees the adjusted top inset after this
        // returns.
        insets.top = delegate.updateStatusGuard(null, insets);
    }
}
