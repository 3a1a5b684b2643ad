package unnamed;

import rx.Subscription;

// It always reports it is not unsubscribed and does nothing on unsubscribe.
final public class AlwaysActiveSubscription implements Subscription {
    @Override
    public boolean isUnsubscribed() {
        // Always false, so callers never see it as finished.
        return false;
    }

    @Override
    public void unsubscribe() {
        // Do nothing
    }
}
