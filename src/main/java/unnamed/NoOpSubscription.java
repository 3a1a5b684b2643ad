/*
 * Subscription that does nothing: it always reports not unsubscribed, and unsubscribe has no
 * effect.
 */
package unnamed;

import rx.Subscription;

public final class NoOpSubscription implements Subscription {
    public NoOpSubscription() {
    }

    @Override
    public boolean isUnsubscribed() {
        return false;
    }

    @Override
    public void unsubscribe() {
    }
}
