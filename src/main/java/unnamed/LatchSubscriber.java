/*
 * Subscriber that lets a blocking caller wait on a CountDownLatch. Each item goes to the given
 * action. Completion counts the latch down, and an error is first stored in the shared reference,
 * so the waiting thread can read it once the latch opens.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;
import rx.functions.Action1;
import rx.observables.BlockingObservable;

public class LatchSubscriber extends Subscriber {

    // Fields

    /** The blocking observable. */
    public final BlockingObservable blockingObservable;

    /** The error. */
    public final AtomicReference error;

    /** The action. */
    public final Action1 action;

    /** The latch. */
    public final CountDownLatch latch;

    // Constructor

    public LatchSubscriber(final BlockingObservable blockingObservable, final CountDownLatch latch, final AtomicReference error, final Action1 action) {
        this.blockingObservable = blockingObservable;
        this.latch = latch;
        this.error = error;
        this.action = action;
    }

    @Override
    public void onCompleted() {
        this.latch.countDown();
    }

    @Override
    public void onError(final Throwable e) {
        // The error is stored before the count down, so a thread released by the latch already
        // sees it.
        this.error.set(e);
        this.latch.countDown();
    }

    @Override
    public void onNext(final Object args) {
        // The action runs on the emitting thread, and an exception it throws is not caught here.
        this.action.call(args);
    }
}
