/*
 * Subscription logic for an Observable built on another one. Each subscriber is wrapped in an
 * UnsafeSubscriber and attached with unsafeSubscribe, which skips the safe wrapper that subscribe
 * would add.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

public final class ObservableSubscribeAdapter implements Observable.OnSubscribe {

    public final Observable observable;

    public ObservableSubscribeAdapter(Observable observable) {
        this.observable = observable;
    }

    public void call(Subscriber subscriber) {
        UnsafeSubscriber innerSubscriber = new UnsafeSubscriber(this, subscriber, subscriber);
        observable.unsafeSubscribe(innerSubscriber);
    }

    /**
     * Untyped entry point required by the interface; it casts to Subscriber and delegates.
     */
    @Override
    public void call(Object o) {
        call((Subscriber) o);
    }
}
