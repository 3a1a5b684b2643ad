/*
 * Listener for the action-mode fade animation: on start it makes the delegate's action mode view
 * visible, sends an accessibility event and asks its parent view to reapply window insets; on end
 * it restores full alpha and drops the delegate's reference to the finished animator.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class AppCompatAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final AppCompatDelegateImpl delegate;

    public AppCompatAnimationListener(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    public void onAnimationStart(View view) {
        this.delegate.mActionModeView.setVisibility(View.VISIBLE);
        this.delegate.mActionModeView.sendAccessibilityEvent(32);
        if (this.delegate.mActionModeView.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) this.delegate.mActionModeView.getParent());
        }

    }

    public void onAnimationEnd(View view) {
        this.delegate.mActionModeView.setAlpha(1.0F);
        this.delegate.mFadeAnim.setListener(null);
        this.delegate.mFadeAnim = null;
    }
}
