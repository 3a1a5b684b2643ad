/*
 * Bridges an RxJava Completable to a Single. When the Completable finishes, the value from the
 * source's callable is delivered to the downstream SingleSubscriber. Errors and the upstream
 * Subscription are forwarded to the same subscriber.
 */
package unnamed;

import rx.CompletableSubscriber;
import rx.SingleSubscriber;
import rx.Subscription;

public class CallableCompletableSubscriber implements CompletableSubscriber {
  public final CallableSource source;
  public final SingleSubscriber downstream;

  public CallableCompletableSubscriber(CallableSource source, SingleSubscriber subscriber) {
    this.source = source;
    downstream = subscriber;
  }

  @Override public void onCompleted() {
    Object value;
    try {
      // The callable runs only after completion, so it never runs when the Completable errors.
      value = source.callable.call();
    } catch (Throwable e) {
      downstream.onError(e);
      return;
    }
    // A Single cannot emit null, so a null result is turned into a NullPointerException error.
    if (value == null) {
      downstream.onError(new NullPointerException("The value supplied is null"));
    } else {
      downstream.onSuccess(value);
    }
  }

  @Override public void onError(Throwable e) {
    downstream.onError(e);
  }

  @Override public void onSubscribe(Subscription d) {
    // Adding the upstream Subscription to the downstream means unsubscribing the Single also
    // cancels the Completable.
    downstream.add(d);
  }
}
