/*
 * Schedules one step of a scheduling operator after a fixed delay. Each call wraps the subscriber
 * action and the Long value in a ScheduledActionRunnable and posts it on the given worker with the
 * stored delay and unit, returning the worker's subscription so the pending step can be cancelled.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;

public class DelayedScheduleCall implements ScheduleOperator.ScheduleCallFunc
{
    public final long delay;
    public final TimeUnit unit;
    
    public DelayedScheduleCall (final long delay, final TimeUnit unit)
    {
        this.delay = delay;
        this.unit = unit;
    }
    
    public Subscription call (final ScheduleOperator.SubscriberAction subscriberAction, final Long n, final Object o, final Scheduler.Worker worker)
    {
        return worker.schedule (new ScheduledActionRunnable (this, subscriberAction, n), this.delay, this.unit);
    }
    
    @Override
    public Object call (final Object o, final Object o2, final Object o3, final Object o4)
    {
        // Untyped entry point that casts each argument and delegates; wrong argument types fail
        // with ClassCastException.
        return call ((ScheduleOperator.SubscriberAction) o, (Long) o2, o3, (Scheduler.Worker) o4);
    }
}
