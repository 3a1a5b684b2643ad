/*
 * Subscription that does nothing on unsubscribe and always reports itself as still subscribed.
 */
package unnamed;

import rx.Subscription;

public final class NoOpSubscription6 implements Subscription {
    @Override
    public boolean isUnsubscribed() {
        return false;
    }

    @Override
    public void unsubscribe() {

    }
}
