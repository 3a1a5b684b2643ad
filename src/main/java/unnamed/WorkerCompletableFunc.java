/*
 * Maps each scheduled action to a Completable. Its subscription logic is in
 * SchedulerWhenCompletableOnSubscribe, which receives this function, holding the SchedulerWhen and
 * the worker, along with the action.
 */
package unnamed;

import rx.Completable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.internal.schedulers.SchedulerWhen;

public class WorkerCompletableFunc implements Func1<SchedulerWhen.ScheduledAction, Completable>
{
    public final SchedulerWhen whenScheduler;

    public final Scheduler.Worker worker;

    public WorkerCompletableFunc(SchedulerWhen whenScheduler, Scheduler.Worker worker)
    {
        this.whenScheduler = whenScheduler;
        this.worker = worker;
    }

    @Override
    public Completable call(SchedulerWhen.ScheduledAction actionRequest) {
        // Completable.create is deferred, so nothing runs until the returned Completable is
        // subscribed.
        return Completable.create(new SchedulerWhenCompletableOnSubscribe(this, actionRequest));
    }
}
