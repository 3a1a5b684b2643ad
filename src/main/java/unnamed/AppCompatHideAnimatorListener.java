/*
 * Finishes a hide animation on an AppCompatDelegateImpl. When the animation ends, it sets s to
 * GONE and closes popup t if there is one; otherwise it requests new window insets for the parent
 * of s. It then empties s, drops the listener from v, clears v and requests insets on y.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class AppCompatHideAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    public final AppCompatDelegateImpl.c delegateHolder;

    public AppCompatHideAnimatorListener(AppCompatDelegateImpl.c delegateHolder) {
        this.delegateHolder = delegateHolder;
    }

    @Override
    public void onAnimationEnd(View view) {
        delegateHolder.this$0.s.setVisibility(View.GONE);
        AppCompatDelegateImpl impl = this.delegateHolder.this$0;
        PopupWindow popup = impl.t;
        if (popup != null) {
            popup.dismiss();
        } else if (impl.s.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) this.delegateHolder.this$0.s.getParent());
        }

        this.delegateHolder.this$0.s.removeAllViews();
        this.delegateHolder.this$0.v.setListener(null);
        this.delegateHolder.this$0.v = null;
        ViewCompat.requestApplyInsets(this.delegateHolder.this$0.y);
    }
}
