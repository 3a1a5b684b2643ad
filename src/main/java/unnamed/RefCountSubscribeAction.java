/*
 * Runs once the refcount's source connection is made. It records the connection's subscription and
 * subscribes the waiting subscriber, then releases the lock and resets the subscribing flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.internal.operators.OnSubscribeRefCount;

public class RefCountSubscribeAction implements Action1<Subscription> {
    public final OnSubscribeRefCount refCount;
    public final Subscriber subscriber;
    public final AtomicBoolean subscribing;

    public RefCountSubscribeAction(OnSubscribeRefCount count, Subscriber subscriber, AtomicBoolean ab) {
        refCount = count;
        this.subscriber = subscriber;
        subscribing = ab;
    }

    @Override public void call(Subscription subscription) {
        try {
            // The new subscription is added to baseSubscription before doSubscribe, so the
            // subscriber is tied to a base that already holds it.
            refCount.baseSubscription.add(subscription);
            refCount.doSubscribe(subscriber, refCount.baseSubscription);
        } finally {
            // The lock must already be held when call runs. The finally releases it and clears the
            // flag even if doSubscribe throws, so later subscribers are not blocked.
            refCount.lock.unlock();
            subscribing.set(false);
        }
    }
}
