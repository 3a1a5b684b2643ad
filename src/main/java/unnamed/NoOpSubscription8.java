/*
 * Subscription whose unsubscribe does nothing and that always reports itself as still subscribed.
 */
package unnamed;

import rx.Subscription;

public final class NoOpSubscription8 implements Subscription {

    @Override
    public void unsubscribe() {
    }

    @Override
    public boolean isUnsubscribed() {
        return false;
    }
}
