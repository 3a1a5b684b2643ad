/*
 * Adjusts fragment transition targets. targetView is removed as a target of transition, and the
 * views collected for that transition are appended to exitViews. If sharedViews is given, the
 * shared transition's targets are swapped from those views to targetView, and the list is left
 * holding only targetView.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;

final public class TransitionSetupRunnable implements Runnable {
    public final Object transition;
    public final FragmentTransitionImpl transitionImpl;
    public final View targetView;
    public final Fragment inFragment;
    public final ArrayList enterViews;
    public final ArrayList exitViews;
    public final ArrayList sharedViews;
    public final Object sharedTransition;

    public TransitionSetupRunnable(Object transition, FragmentTransitionImpl transitionImpl, View targetView, Fragment inFragment, ArrayList enterViews, ArrayList exitViews, ArrayList sharedViews, Object sharedTransition) {
        this.transition = transition;
        this.transitionImpl = transitionImpl;
        this.targetView = targetView;
        this.inFragment = inFragment;
        this.enterViews = enterViews;
        this.exitViews = exitViews;
        this.sharedViews = sharedViews;
        this.sharedTransition = sharedTransition;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (transition != null) {
            transitionImpl.removeTarget(transition, targetView);
            ArrayList<View> transitioningViews = ListUtils.collectTransitioningViews(transitionImpl, transition,
                    inFragment, enterViews, targetView);
            // The collected views are appended, not substituted, so whatever exitViews already
            // held is kept.
            exitViews.addAll(transitioningViews);
        }
        if (sharedViews != null) {
            if (sharedTransition != null) {
                ArrayList<View> tempViews = new ArrayList<>();
                tempViews.add(targetView);
                // This must happen before sharedViews is cleared below, because replaceTargets
                // needs the old views to know which targets to swap out.
                transitionImpl.replaceTargets(sharedTransition, sharedViews, tempViews);
            }
            sharedViews.clear();
            sharedViews.add(targetView);
        }
    }
}
