/*
 * Turns an Observable into a Completable: each subscriber gets a fresh
 * ObservableCompletableSubscriber, which is handed over as its subscription before being
 * subscribed to the source.
 */
package unnamed;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Observable;

public final class CompletableFromObservable implements Completable.OnSubscribe {

    public final Observable source;

    public CompletableFromObservable(Observable source) {
        this.source = source;
    }

    @Override
    public void call(final CompletableSubscriber s) {
        ObservableCompletableSubscriber parent = new ObservableCompletableSubscriber(this, s);
        s.onSubscribe(parent);
        source.unsafeSubscribe(parent);
    }
}
