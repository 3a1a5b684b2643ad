/*
 * Subscription that does nothing: it never reports itself unsubscribed, and unsubscribe has no
 * effect.
 */
package unnamed;

import rx.Subscription;

public final class NoOpSubscription2 implements Subscription {
    @Override
    public boolean isUnsubscribed() {
        return false;
    }

    @Override
    public void unsubscribe() {
    }
}
