/*
 * Runs when the downstream unsubscribes. It takes a new worker from the operator's scheduler and
 * schedules an UnsubscribeOnWorkerAction on it, so that work happens on that scheduler instead of
 * the calling thread.
 */
package unnamed;

import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;
import rx.internal.operators.OperatorUnsubscribeOn;

public class UnsubscribeOnAction implements Action0 {

    public final OperatorUnsubscribeOn operator;
    public final Subscriber subscriber;

    public UnsubscribeOnAction(OperatorUnsubscribeOn operator, Subscriber subscriber) {
        this.operator = operator;
        this.subscriber = subscriber;
    }

    @Override
    public void call() {
        Scheduler.Worker w = operator.scheduler.createWorker();
        w.schedule(new UnsubscribeOnWorkerAction(this, w));
    }
}
