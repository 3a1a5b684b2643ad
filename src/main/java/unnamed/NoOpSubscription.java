package unnamed;

import rx.Subscription;

/**
 * This subscription always reports that it is not unsubscribed, and unsubscribe calls do nothing.
 */
public final class NoOpSubscription implements Subscription {
    public boolean isUnsubscribed() {
        return false;
    }

    public void unsubscribe() {
    }
}
