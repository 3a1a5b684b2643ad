/*
 * Animator listener that shows the sheet view when its animation starts. It records the animation
 * state and animator on the host, and then clears them and runs the optional completion callback
 * when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class SheetAnimatorListener extends AnimatorListenerAdapter {
    public final SheetController host;
    public final boolean visible;
    public final SheetController.CompletionCallback callback;

    public SheetAnimatorListener(SheetController host, boolean visible, SheetController.CompletionCallback callback) {
        super();
        this.host = host;
        this.visible = visible;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The view is made VISIBLE at the start, whatever the value of visible. The visible flag
        // is passed along as internalSetVisibility's second argument.
        host.view.internalSetVisibility(View.VISIBLE, visible);
        // animState is 2 while this animation runs and is reset to 0 at the end.
        host.animState = 2;
        host.currentAnimator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        host.animState = 0;
        host.currentAnimator = null;
        // The callback is optional. When it is null, only the host state is reset.
        if (callback != null) {
            callback.onComplete();
        }
    }
}
