package unnamed;

import rx.Subscription;

/**
 * A noop subscription
 */
public final class NoOpSubscription implements Subscription {

    @Override
    public void unsubscribe() {

    }

    @Override
    public boolean isUnsubscribed() {
        // Always false, since unsubscribe changes no state.
        return false;
    }
}
