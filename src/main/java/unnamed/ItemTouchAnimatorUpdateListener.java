/*
 * Forwards each frame of a value animation to the item-touch callback as the animated fraction,
 * from 0 to 1.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.ItemTouchHelper;

public class ItemTouchAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ItemTouchHelper.b touchHelperCallback;

    public ItemTouchAnimatorUpdateListener(ItemTouchHelper.b callback) {
        this.touchHelperCallback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedFraction reflects the animator's interpolator, not raw elapsed time.
        touchHelperCallback.a(animation.getAnimatedFraction());
    }
}
