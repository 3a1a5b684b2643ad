/*
 * Invalidates the parent of the action bar's container view on every frame of a view property
 * animation, so that parent is redrawn with the animated state.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public class ActionBarAnimationListener implements ViewPropertyAnimatorUpdateListener {
    public final WindowDecorActionBar bar;

    public ActionBarAnimationListener(WindowDecorActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(View view) {
        ((View) this.bar.mContainerView.getParent()).invalidate();
    }
}
