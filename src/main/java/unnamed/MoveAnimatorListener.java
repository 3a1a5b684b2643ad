/*
 * Listener for one RecyclerView item's move animation in DefaultItemAnimator. It reports the move
 * start and clears the translation on cancel. On end it detaches itself, reports the move
 * finished, drops the holder from mMoveAnimations and asks the animator to dispatch completion if
 * nothing is still running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class MoveAnimatorListener extends AnimatorListenerAdapter {
  public final DefaultItemAnimator animator;
  public final RecyclerView.ViewHolder holder;
  public final int deltaX;
  public final View view;
  public final int deltaY;
  public final ViewPropertyAnimator propertyAnimator;

  public MoveAnimatorListener(DefaultItemAnimator animator,
      RecyclerView.ViewHolder holder, int deltaX, View view, int deltaY,
      ViewPropertyAnimator propertyAnimator) {
    this.animator = animator;
    this.holder = holder;
    this.deltaX = deltaX;
    this.view = view;
    this.deltaY = deltaY;
    this.propertyAnimator = propertyAnimator;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    animator.dispatchMoveStarting(holder);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    // Only an axis with a non-zero delta is reset, so an axis that did not move keeps its
    // translation.
    if (deltaX != 0) {
      view.setTranslationX(0.0F);
    }

    if (deltaY != 0) {
      view.setTranslationY(0.0F);
    }

  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // The listener is cleared first because a view's ViewPropertyAnimator is reused, and a later
    // animation on it would otherwise call back into this holder's move.
    propertyAnimator.setListener((Animator.AnimatorListener) null);
    animator.dispatchMoveFinished(holder);
    animator.mMoveAnimations.remove(holder);
    animator.dispatchFinishedWhenDone();
  }
}
