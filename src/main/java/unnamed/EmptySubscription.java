/*
 * A Subscription that holds nothing: unsubscribe does nothing, and isUnsubscribed always reports
 * false.
 */
package unnamed;

import rx.Subscription;

public final class EmptySubscription implements Subscription {
	@Override
	public void unsubscribe() {
	}

	@Override
	public boolean isUnsubscribed() {
		return false;
	}
}
