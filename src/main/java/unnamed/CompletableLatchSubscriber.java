/*
 * Lets a caller block until a Completable terminates. Both terminal events count down the shared
 * latch, and an error is first stored in slot zero of the shared array so the waiting thread can
 * read it after await returns.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;

public class CompletableLatchSubscriber implements CompletableSubscriber {
    public final Completable self;
    public final CountDownLatch latch;
    public final Throwable[] error;

    public CompletableLatchSubscriber(Completable self, CountDownLatch latch, Throwable[] error) {
        this.self = self;
        this.latch = latch;
        this.error = error;
    }

    /**
     * The subscription is ignored, so this subscriber offers no way to cancel upstream.
     */
    @Override
    public void onSubscribe(final Subscription d) {
    }

    @Override
    public void onCompleted() {
        latch.countDown();
    }

    @Override
    public void onError(Throwable e) {
        error[0] = e;
        latch.countDown();
    }
}
