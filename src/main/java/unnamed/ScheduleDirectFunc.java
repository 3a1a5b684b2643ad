/*
 * Function that hands each Action0 to the EventLoopsScheduler's scheduleDirect. That runs it on
 * one of the scheduler's event loops without the caller managing a Worker, and returns the
 * Subscription that cancels it.
 */
package unnamed;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.internal.schedulers.EventLoopsScheduler;
import rx.internal.util.ScalarSynchronousObservable;

public class ScheduleDirectFunc implements Func1<Action0, Subscription> {

    public final ScalarSynchronousObservable observable;

    public final EventLoopsScheduler scheduler;

    public ScheduleDirectFunc(ScalarSynchronousObservable observable, EventLoopsScheduler scheduler) {
        this.observable = observable;
        this.scheduler = scheduler;
    }

    @Override
    public Subscription call(Action0 action) {
        return scheduler.
                scheduleDirect(action);
    }
}
