/*
 * No-op Subscription: unsubscribe does nothing and isUnsubscribed stays false.
 */
package unnamed;

import rx.Subscription;

public final class EmptySubscriptionC implements Subscription {
    public boolean isUnsubscribed() {
        return false;
    }

    public void unsubscribe() {
    }
}
