/*
 * Builds the inner subscription for a flat-map step. The mapper turns an item into an Observable,
 * which is then subscribed with a FlatMapInnerSubscriber carrying the action and delay.
 */
package unnamed;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

public class FlatMapInnerCaller implements
        ScheduledActionFactory.ScheduleCallFunc {
    public final Func1 mapper;

    public FlatMapInnerCaller(Func1 mapper) {
        this.mapper = mapper;
    }

    public Subscription call(ScheduledActionFactory.SubscriberAction action, Long delayInMs, Object t, Scheduler.Worker worker) {
        Observable source;
        try {
            source = (Observable) mapper.call(t);
        } catch (Throwable e) {
            // A mapper failure is passed to the action through throwOrReport. An
            // already-unsubscribed Subscription is returned so callers always get a non-null
            // result.
            Exceptions.throwOrReport(e, action);
            return Subscriptions.unsubscribed();
        }
        return source.unsafeSubscribe(new FlatMapInnerSubscriber(this, action, delayInMs));
    }

    /**
     * Untyped entry point from ScheduleCallFunc; it casts each argument and delegates to the typed
     * overload.
     */
    @Override public Object call(Object action, Object delayInMs, Object t, Object worker) {
        return call((ScheduledActionFactory.SubscriberAction) action, (Long) delayInMs, t, (Scheduler.Worker) worker);
    }
}
