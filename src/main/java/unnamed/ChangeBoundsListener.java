/*
 * Transition listener that toggles layout suppression on a view group while a ChangeBounds
 * transition runs. Pause and cancel lift suppression and resume reapplies it. End lifts it unless
 * a cancel already did, then detaches the listener.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public class ChangeBoundsListener extends TransitionListenerAdapter {
    public final ChangeBounds bounds;
    /**
     * Set on cancel, so the end callback that follows does not lift suppression a second time.
     */
    public boolean cancelled = false;
    public final ViewGroup group;

    public ChangeBoundsListener(ChangeBounds bounds, ViewGroup viewGroup) {
        this.bounds = bounds;
        this.group = viewGroup;
    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
        TransitionLayoutSuppressor.suppressLayout(this.group, false);
        this.cancelled = true;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        if (!this.cancelled) {
            TransitionLayoutSuppressor.suppressLayout(this.group, false);
        }
        // Removing itself on end keeps the listener from firing on later runs of the same
        // transition.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionPause(@NonNull Transition transition) {
        TransitionLayoutSuppressor.suppressLayout(this.group, false);
    }

    @Override
    public void onTransitionResume(@NonNull Transition transition) {
        TransitionLayoutSuppressor.suppressLayout(this.group, true);
    }
}
