package unnamed;

import rx.Subscription;

/**
 * Subscription that does nothing and never reports itself as unsubscribed.
 */
public final class NoOpSubscriptionStub implements Subscription {
    /**
     * Never reports itself as unsubscribed, even after unsubscribe is called.
     */
    @Override
    public boolean isUnsubscribed() {
        return false;
    }

    @Override
    public void unsubscribe() {
    }
}
