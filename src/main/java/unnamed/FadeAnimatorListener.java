/*
 * Listener for the owner's fade animation. It shows the fade view when the animation starts; at
 * the end it restores full opacity, then detaches and clears the animator.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class FadeAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
  public final AnimationHost holder;

  public FadeAnimatorListener(AnimationHost holder) {
    this.holder = holder;
  }

  @Override
  public void onAnimationStart(View view) {
    holder.owner.fadeView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(View view) {
    holder.owner.fadeView.setAlpha(1);
    // The listener is removed before the field is nulled, because after that the animator can no
    // longer be reached.
    holder.owner.fadeAnimator.setListener(null);
    holder.owner.fadeAnimator = null;
  }
}
