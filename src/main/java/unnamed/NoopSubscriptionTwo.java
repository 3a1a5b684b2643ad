/*
 * Subscription whose unsubscribe does nothing and which always reports itself as still subscribed.
 */
package unnamed;

import rx.Subscription;

public final class NoopSubscriptionTwo implements rx.Subscription {

  public NoopSubscriptionTwo() {
  }

  @Override public void unsubscribe() {
  }

  @Override public boolean isUnsubscribed() {
    return false;
  }
}
