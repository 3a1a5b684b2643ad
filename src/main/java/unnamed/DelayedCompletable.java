/*
 * A Completable source that delays on a scheduler. Each subscription gets its own
 * MultipleAssignmentSubscription and, unless it is already cancelled, a new worker that runs a
 * CompletableDelayAction after delay in unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Scheduler;
import rx.subscriptions.MultipleAssignmentSubscription;

public final class DelayedCompletable implements Completable.OnSubscribe {
    public final Scheduler scheduler;
    public final long delay;
    public final TimeUnit unit;

    public DelayedCompletable(Scheduler scheduler, long delay, TimeUnit unit) {
        this.scheduler = scheduler;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public void call(CompletableSubscriber completableSubscriber) {
        MultipleAssignmentSubscription timer = new MultipleAssignmentSubscription();
        // The subscriber receives the handle before anything is scheduled, so it can cancel at
        // once; in that case no worker is created.
        completableSubscriber.onSubscribe(timer);
        if(!timer.isUnsubscribed()) {
            Scheduler.Worker worker = this.scheduler.createWorker();
            // Because the worker is stored in the handle, unsubscribing the handle also
            // unsubscribes the worker and its pending task.
            timer.set(worker);
            worker.schedule(new CompletableDelayAction(this, completableSubscriber, worker), this.delay, this.unit);
        }

    }
}
