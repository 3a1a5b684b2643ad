package unnamed;

import rx.Subscription;

/**
 * Subscription that does nothing and never reports itself as unsubscribed.
 */
public final class NoOpSubscription3 implements Subscription {
    /**
     * Unsubscribing changes nothing, so isUnsubscribed stays false.
     */
    @Override
    public boolean isUnsubscribed() {
        // Always reports that it is still subscribed.
        return false;
    }

    @Override
    public void unsubscribe() {
    }
}
