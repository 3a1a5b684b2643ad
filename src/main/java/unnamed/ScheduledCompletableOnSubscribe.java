/*
 * Subscribes the Completable source through a ScheduledCompletableSubscriber. That subscriber
 * receives a worker from the given scheduler, the downstream subscriber and a subscription list
 * holding the worker.
 */
package unnamed;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Scheduler;
import rx.internal.util.SubscriptionList;

public class ScheduledCompletableOnSubscribe implements Completable.OnSubscribe
{
    public final Completable source;
    public final Scheduler scheduler;

    public ScheduledCompletableOnSubscribe(Completable source, Scheduler scheduler)
    {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void call(CompletableSubscriber subscriber) {
        SubscriptionList innerSubscription = new SubscriptionList();

        Scheduler.Worker worker = scheduler.createWorker();
        // Because the worker is in the list handed to the subscriber, unsubscribing that list also
        // unsubscribes the worker.
        innerSubscription.add(worker);

        // onSubscribe is called before the source is subscribed, so the subscriber can cancel
        // before the source emits anything.
        subscriber.onSubscribe(innerSubscription);

        source.unsafeSubscribe(new ScheduledCompletableSubscriber(this, worker, subscriber, innerSubscription));
    }
}
