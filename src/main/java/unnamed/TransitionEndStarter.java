/*
 * Chains transitions in a TransitionSet. When the watched transition ends, this listener starts
 * the stored next transition's animators and unregisters itself from the one that ended.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionSet;

public class TransitionEndStarter extends TransitionListenerAdapter {
  public final TransitionSet set;
  public final Transition transition;

  public TransitionEndStarter(TransitionSet set, Transition transition) {
    this.set = set;
    this.transition = transition;
  }

  @Override
  public void onTransitionEnd(@NonNull Transition transition) {
    // this.transition is the one to start, while the parameter is the transition that just ended.
    this.transition. runAnimators();
    transition.removeListener(this);
  }
}
