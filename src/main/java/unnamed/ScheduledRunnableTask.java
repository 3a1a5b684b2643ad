/*
 * A Disposable task that runs a Runnable and, after each successful run, resubmits itself to the
 * executor, so the task repeats until it is disposed or throws. The initial submission's Future is
 * stored with setFirstFuture, and each resubmission's Future is stored with setSecondFuture.
 * DISPOSED_FUTURE is an identity sentinel that marks both slots as disposed.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledRunnableTask
        implements Callable<Void>, Disposable {

    public final Runnable task;

    public final AtomicReference<Future<?>> firstFuture;
    public final AtomicReference<Future<?>> secondFuture;

    /**
     * Set to the running thread during call. When cancel is called from that same thread, it is
     * asked not to interrupt itself.
     */
    public Thread        runner;
    public final ExecutorService executor;

    public ScheduledRunnableTask(Runnable task, ExecutorService executor) {
        super();
        this.task = task;
        this.firstFuture = new AtomicReference<>();
        this.secondFuture = new AtomicReference<>();
        this.executor = executor;
    }

    public void setFirstFuture(Future<?> future) {
        // Compare-and-set loop: it retries if another thread changes the slot between the get and
        // the set. A slot that is already disposed cancels the incoming Future at once instead of
        // storing it.
        for (;;) {
            Future<?> a = firstFuture.get();
            if (a == DISPOSED_FUTURE) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (firstFuture.compareAndSet(a, future)) {
                return;
            }
        }
    }

    public void setSecondFuture(Future<?> future) {
        for (;;) {
            Future<?> a = secondFuture.get();
            if (a == DISPOSED_FUTURE) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (secondFuture.compareAndSet(a, future)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        // getAndSet swaps in the sentinel atomically, so a Future stored later is cancelled by
        // setFirstFuture or setSecondFuture rather than lost.
        Future<?> a = firstFuture.getAndSet(DISPOSED_FUTURE);
        if (a != null && a != DISPOSED_FUTURE) {
            a.cancel(runner != Thread.currentThread());
        }
        a = secondFuture.getAndSet(DISPOSED_FUTURE);
        if (a != null && a != DISPOSED_FUTURE) {
            a.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        // Only the first slot is checked, and dispose always marks both slots.
        return firstFuture.get() == DISPOSED_FUTURE;
    }

    @Override
    public Void call() throws Exception {
        runner = Thread.currentThread();
        try {
            task.run();
            // A resubmission that arrives after disposal is cancelled by setSecondFuture.
            setSecondFuture(executor.submit(this));
            runner = null;
        } catch (Throwable e) {
            // On failure the task is not resubmitted, so the repetition stops. The error goes to
            // RxJavaPlugins.onError.
            runner = null;
            RxJavaPlugins.onError(e);
        }
        return null;
    }

    public static final FutureTask<Void> DISPOSED_FUTURE = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);
}
