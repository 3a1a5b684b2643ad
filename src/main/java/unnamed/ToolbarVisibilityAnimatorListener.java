/*
 * Shows the wrapped toolbar while a visibility animation runs and applies the target visibility
 * when it ends, unless the animation was cancelled.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
* Animator listener
*/
public class ToolbarVisibilityAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

    public final int targetVisibility;
    /**
     * Set on cancel and never cleared here, so once cancelled this listener skips the final
     * visibility.
     */
    public boolean mCanceled = false;
    public final ToolbarWidgetWrapper toolbarWrapper;

    public ToolbarVisibilityAnimatorListener(ToolbarWidgetWrapper wrapper, int targetVisibility) {
        super();
        this.toolbarWrapper = wrapper;
        this.targetVisibility = targetVisibility;
    }

    @Override
    public void onAnimationEnd(View view) {
        if (!mCanceled) {
            toolbarWrapper.mToolbar.setVisibility(targetVisibility);
        }
    }

    @Override
    public void onAnimationStart(View view) {
        // Made visible at the start so the animation shows even when the target visibility is
        // hidden.
        toolbarWrapper.mToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(View view) {
        mCanceled = true;
    }
}
