/*
 * Performs the postponed subscription for a delay-subscription operator: when called, it
 * subscribes the stored subscriber to the parent operator's source.
 */
package unnamed;

import rx.Subscriber;
import rx.functions.Action0;
import rx.internal.operators.OnSubscribeDelaySubscription;
import rx.observers.Subscribers;

public class DelaySubscriptionAction implements Action0 {

    // Fields

    /** The parent. */
    public final OnSubscribeDelaySubscription parent;

    /** The subscriber. */
    public final Subscriber subscriber;

    // Constructor

    public DelaySubscriptionAction(final OnSubscribeDelaySubscription parent, final Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void call() {
        // Skipped if the subscriber unsubscribed while waiting, so no upstream work starts for a
        // consumer that has already left.
        if (!this.subscriber.isUnsubscribed()) {
            this.parent.source.unsafeSubscribe(Subscribers.wrap(this.subscriber));
        }
    }

}
