/*
 * Cleans up once an animation on a fragment's view ends. It releases the view from the container's
 * transition, detaches itself from the animator, and hides the fragment's view if the fragment is
 * marked hidden.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final FragmentTransitionHelper transition;
    public final ViewGroup container;
    public final View view;
    public final Fragment fragment;

    public FragmentTransitionListener(FragmentTransitionHelper transition, ViewGroup container, View view, Fragment fragment) {
        this.transition = transition;
        this.container = container;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // endViewTransition tells the container to stop holding the view it kept for this
        // transition.
        this.container.endViewTransition(this.view);
        animator.removeListener(this);
        View fragmentView = fragment.mView;
        // Checked only after the animation, so a fragment hidden while it ran still ends up GONE;
        // a null mView leaves nothing to hide.
        if (fragmentView != null && fragment.mHidden) {
            fragmentView.setVisibility(View.GONE);
        }
    }
}
