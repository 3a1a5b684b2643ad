/*
 * Runs the second half of a text switch. When the outgoing animation ends, it puts the new text in
 * place, moves the view to the value offset, and animates it back to zero translation and full
 * alpha. It uses the switcher's orientation, duration and interpolator. A cancel instead returns
 * the view to its rest position and full opacity, without changing the text.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

/**
 * Animator listener cho text switch animator
 */
public class TextSwitchAnimatorListener extends EmptyAnimatorListener {

	public final AnimatedTextSwitcher switcher;
	public final CharSequence text;
	public final int value;

	public TextSwitchAnimatorListener(AnimatedTextSwitcher switcher, CharSequence text, int value) {
		this.switcher = switcher;
		this.text = text;
		this.value = value;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// Without this reset, a cancelled switch could leave the text partly moved or faded.
		AnimatedTextSwitcher.applyTranslation(switcher, AnimatedTextSwitcher.getTextView(switcher), 0);
		AnimatedTextSwitcher.getTextView(switcher).setAlpha(1);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		AnimatedTextSwitcher.getTextView(switcher).setText(text);
		// applyTranslation with value sets the starting position of the incoming text, and the
		// animation below runs it back to 0.
		AnimatedTextSwitcher.applyTranslation(switcher, AnimatedTextSwitcher.getTextView(switcher), value);
		ViewPropertyAnimator animator = AnimatedTextSwitcher.getTextView(switcher).animate();
		// 1: trượt theo chiều ngang
		if (AnimatedTextSwitcher.getOrientation(switcher) == 1) {
			animator.translationX(0);
		} else {
			animator.translationY(0);
		}
		// ViewPropertyAnimator keeps its listener for later animations, so it is replaced with an
		// empty one to stop this method running again when the entry animation ends.
		animator.alpha(1).setDuration(AnimatedTextSwitcher.getDuration(switcher)).setInterpolator(AnimatedTextSwitcher.getInterpolator(switcher)).
				setListener(new EmptyAnimatorListener()).start();
	}

}
