/*
 * Subscription with no effect: unsubscribe does nothing and isUnsubscribed always returns false.
 */
package unnamed;

import rx.Subscription;

public final class NoOpSubscription5 implements Subscription {
    public NoOpSubscription5() {
    }

    public boolean isUnsubscribed() {
        return false;
    }

    public void unsubscribe() {
    }
}
