/*
 * Subscription stub: unsubscribe does nothing and isUnsubscribed always returns false.
 */
package unnamed;

import rx.Subscription;

public final class EmptySubscription2 implements Subscription {
    @Override
    public void unsubscribe() {
    }

    @Override
    public boolean isUnsubscribed() {
        return false;
    }
}
