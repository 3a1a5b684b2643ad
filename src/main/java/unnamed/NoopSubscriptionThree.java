/*
 * Subscription whose unsubscribe does nothing and which always reports itself as still subscribed.
 */
package unnamed;

import rx.Subscription;

public final class NoopSubscriptionThree implements Subscription {

  public NoopSubscriptionThree() {
  }

  @Override public void unsubscribe() {
  }

  @Override public boolean isUnsubscribed() {
    return false;
  }
}
