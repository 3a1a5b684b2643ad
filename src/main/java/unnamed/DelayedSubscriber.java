/*
 * Re-emits upstream items and completion on one scheduler worker after the delay set on the
 * operator, while errors go to that worker with no delay. Completion is scheduled with the same
 * delay after every earlier item, so it arrives behind them. The scheduled runnables receive this
 * subscriber and call the downstream subscriber.
 */
package unnamed;

import rx.Scheduler;
import rx.Subscriber;
import rx.internal.operators.OperatorDelay;

public class DelayedSubscriber extends Subscriber{

	// -------------------------------------------------------------------------------------------------------
	// Variables
	// -------------------------------------------------------------------------------------------------------

	public final OperatorDelay delayOperator;

	public final Scheduler.Worker worker;

	public final Subscriber downstream;

	public boolean done;

	// -------------------------------------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------------------------------------

	public DelayedSubscriber(OperatorDelay delayOperator, Subscriber child, Scheduler.Worker worker, Subscriber downstream) {
		// super(child) makes this subscriber share child's subscription list, so unsubscribing
		// child also unsubscribes this one.
		super(child);
		this.delayOperator = delayOperator;
		this.worker = worker;
		this.downstream = downstream;
	}

	// -------------------------------------------------------------------------------------------------------
	// Methods
	// -------------------------------------------------------------------------------------------------------

	@Override
	public void onCompleted() {
		this.worker.schedule(
			new DelayedCompleteRunnable(this),
			this.delayOperator.delay,
			this.delayOperator.unit
		);
	}

	@Override
	public void onError(Throwable e) {
		// Scheduled with no delay, so an error can reach downstream before items that are still
		// waiting out their delay.
		this.worker.schedule(new DelayedErrorRunnable(this, e));
	}

	@Override
	public void onNext(Object t) {
		this.worker.schedule(
			new DelayedNextRunnable(this, t),
			this.delayOperator.delay,
			this.delayOperator.unit
		);
	}
}
