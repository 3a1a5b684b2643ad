/*
 * Action that completes the downstream subscriber and then releases its subscriptions.
 */
package unnamed;

import rx.functions.Action0;

public class SubscriberCompleteAction implements Action0 {

    public final ScheduledCompletableSubscriber s;

    public SubscriberCompleteAction(ScheduledCompletableSubscriber s) {
        this.s = s;
    }

    @Override
    public void call() {
        try {
            s.downstream.onCompleted();
        } finally {
            // The unsubscribe is in finally, so the subscriptions are released even if onCompleted
            // throws.
            s.subscriptions.unsubscribe();
        }
    }
}
