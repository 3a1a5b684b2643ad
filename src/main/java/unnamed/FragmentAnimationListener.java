/*
 * Waits for the end of a fragment's animation and then posts a PostAnimationRunnable to the
 * container. The follow-up work therefore runs on a later pass of the container's message queue
 * rather than inside the animation callback. Start and repeat events are ignored.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

public class FragmentAnimationListener implements Animation.AnimationListener {
    public final FragmentTransitionHelper transition;
    public final ViewGroup container;
    public final Fragment fragment;

    public FragmentAnimationListener(FragmentTransitionHelper transition, ViewGroup container, Fragment fragment) {
        this.transition = transition;
        this.container = container;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting instead of running directly defers the work until the current animation callback
        // has returned.
        container.post(new PostAnimationRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
