/*
 * Subscriber for an RxJava 1 Completable. It stores the upstream Subscription in the
 * MultipleAssignmentSubscription as soon as it arrives and unsubscribes it when the Completable
 * finishes. On error it reports to RxJavaHooks, unsubscribes, then hands the throwable to the
 * current thread's uncaught-exception handler.
 */
package unnamed;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.MultipleAssignmentSubscription;

public class CompletableBridge implements CompletableSubscriber {

    public final Completable main;

    public final MultipleAssignmentSubscription serial;

    public CompletableBridge(Completable main, MultipleAssignmentSubscription serial) {
        this.main = main;
        this.serial = serial;
    }

    @Override
    public void onCompleted() {
        serial.unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        RxJavaHooks.onError(e);
        serial.unsubscribe();
        Completable.deliverUncaughtException(e);
    }

    @Override
    public void onSubscribe(Subscription d) {
        serial.set(d);
    }
}
