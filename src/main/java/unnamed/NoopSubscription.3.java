package unnamed;

import rx.Subscription;

/**
 * Holds nothing: unsubscribe has no effect and isUnsubscribed stays false.
 */
public final class NoopSubscription implements rx.Subscription {

  public NoopSubscription() {
  }

  @Override public void unsubscribe() {
  }

  @Override public boolean isUnsubscribed() {
    return false;
  }
}
