/*
 * A Subscription that ignores unsubscribe calls.
 */
package unnamed;

import rx.Subscription;

/**
 * A noop subscription
 */
@SuppressWarnings("rawtypes")
public final class NoOpSubscriptionAlt implements Subscription {

    
    @Override
    public void unsubscribe() {
        
    }

    
    @Override
    public boolean isUnsubscribed() {
        // Always false, even after unsubscribe is called.
        return false;
    }

}
