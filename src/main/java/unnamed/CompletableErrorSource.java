/*
 * A Completable source that fails each subscriber at once. It hands over an already-unsubscribed
 * subscription, asks the supplier for an error and delivers that error through onError.
 */
package unnamed;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.functions.Func0;
import rx.subscriptions.Subscriptions;

public final class CompletableErrorSource implements Completable.OnSubscribe {
    public final Func0 errorSupplier;

    public CompletableErrorSource(Func0 errorFunc) {
        this.errorSupplier = errorFunc;
    }

    @Override
    public void call(CompletableSubscriber observer) {
        observer.onSubscribe(Subscriptions.unsubscribed());
        Throwable error;
        try {
            error = (Throwable) errorSupplier.call();
        } catch (Throwable ex) {
            error = ex;
        }

        if (error == null) {
            error = new NullPointerException("The error supplied is null");
        }

        observer.onError(error);
    }
}
