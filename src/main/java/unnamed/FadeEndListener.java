/*
 * Transition listener that, once a fade ends, sets the view's transition alpha back to 1 and then
 * clears it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

// Restores the view's transition alpha when the fade ends.
public class FadeEndListener extends TransitionListenerAdapter {
    public FadeEndListener(Fade fade, View view) {
        this.fade = fade;
        this.view = view;
    }

    public final Fade fade;
    public final View view;

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        ViewAnimHelper.setTransitionAlpha(view, 1f);
        ViewAnimHelper.clearTransitionAlpha(view);
        // Removing itself means the listener runs only once, even if the same transition is
        // started again.
        transition.removeListener(this);
    }
}
