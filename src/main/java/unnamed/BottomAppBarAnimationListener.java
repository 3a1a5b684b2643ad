/*
 * On each animation frame, moves the bar's top edge treatment sideways to the animated value and
 * redraws the shape.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Cập nhật offset ngang của topEdgeTreatment theo animation
 */
public class BottomAppBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {

	public final BottomAppBar bar;

	public BottomAppBarAnimationListener(BottomAppBar bar) {
		this.bar = bar;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce Float values, or this cast throws ClassCastException.
		bar.topEdgeTreatment.setHorizontalOffset((Float) animation.getAnimatedValue());
		// invalidateSelf makes the shape drawable redraw with the new offset.
		bar.materialShapeDrawable.invalidateSelf();
	}
}
