/*
 * All sources share one CompositeSubscription, handed to the subscriber before any source starts.
 * They also share one AtomicBoolean, which both the inner subscriber and the null check flip to
 * claim the single terminal signal. With an empty array the loop does nothing, and no terminal
 * signal is sent from here.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.CompositeSubscription;

/**
 * Subscribes to an array of Completables and relays the first incoming completion or error.
 */
public final class CompletableAmbArray implements Completable.OnSubscribe {

    public final Completable[] completables;

    public CompletableAmbArray(Completable[] completables) {
        this.completables = completables;
    }

    @Override
    public void call(final CompletableSubscriber s) {
        CompositeSubscription set = new CompositeSubscription();
        s.onSubscribe(set);

        AtomicBoolean once = new AtomicBoolean();

        // One inner subscriber is reused for every source, so all sources race on the same flag
        // and the same set.
        CompletableAmbSubscriber inner = new CompletableAmbSubscriber(this, once, set, s);

        for (Completable c : completables) {

            if (set.isUnsubscribed()) {
                return;
            }

            // A null entry ends subscription. If no source has terminated yet, the others are
            // cancelled and the subscriber gets the NullPointerException; otherwise the error goes
            // to the global hook.
            if (c == null) {
                NullPointerException npe = new NullPointerException("One of the sources is null");
                if (once.compareAndSet(false, true)) {
                    set.unsubscribe();
                    s.onError(npe);
                } else {
                    RxJavaHooks.onError(npe);
                }
                return;
            }

            // Once a source has signalled or the subscriber has cancelled, later sources are never
            // started.
            if (once.get() || set.isUnsubscribed()) {
                return;
            }

            c.unsafeSubscribe(inner);
        }
    }

}
