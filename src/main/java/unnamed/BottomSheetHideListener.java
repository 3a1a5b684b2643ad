/*
 * Clears the bottom sheet layout's current animator when the animation ends, but only while the
 * inherited flag a is false.
 */
package unnamed;

import android.animation.Animator;

import androidx.annotation.NonNull;

import com.flipboard.bottomsheet.BottomSheetLayout;

public class BottomSheetHideListener extends BottomSheetLayout.a {

    public final BottomSheetLayout layout;

    public BottomSheetHideListener(BottomSheetLayout layout) {
        super(null);
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {
        if (!a) {
            layout.currentAnimator = null;
        }
    }
}
