/*
 * Subscription whose unsubscribe has no effect and whose isUnsubscribed always returns false.
 */
package unnamed;

import rx.Subscription;

public final class UnsubscribedSubscription implements Subscription {
    public UnsubscribedSubscription() {
    }

    public boolean isUnsubscribed() {
        return false;
    }

    public void unsubscribe() {
    }
}
