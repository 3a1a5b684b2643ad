/*
 * Upstream subscriber for a time-based debounce. Each value is recorded in a DebounceState, which
 * returns an index, and a DebounceEmitAction for that index is scheduled on the worker after the
 * operator's timeout. Storing it in the SerialSubscription replaces the previously pending action,
 * so only the last value of a quiet window is emitted. Completion flushes any pending value
 * through the serialized subscriber; an error is forwarded at once, then the subscriber
 * unsubscribes and clears the state.
 */
package unnamed;

import rx.Scheduler;
import rx.Subscriber;
import rx.internal.operators.OperatorDebounceWithTime;
import rx.observers.SerializedSubscriber;
import rx.subscriptions.SerialSubscription;

@SuppressWarnings({"rawtypes", "cast", "unchecked"})
public class DebounceSubscriber extends Subscriber {

	public final OperatorDebounceWithTime debounceOperator;

	public final SerialSubscription serialSubscription;

	public final Scheduler.Worker worker;

	public final SerializedSubscriber serializedSubscriber;

	public final OperatorDebounceWithTime.DebounceState valueHolder;

	public final Subscriber<?> self;

	public DebounceSubscriber(final OperatorDebounceWithTime self, Subscriber<?> child, SerialSubscription ssub,
			Scheduler.Worker inner, SerializedSubscriber s) {
		super(child);
		this.valueHolder = new OperatorDebounceWithTime.DebounceState<>();
		this.self = this;
		this.debounceOperator = self;
		this.serialSubscription = ssub;
		this.worker = inner;
		this.serializedSubscriber = s;
	}

	@Override
	public void onStart() {
		// Requests an unbounded amount up front; surplus values are dropped by the debounce, not
		// buffered.
		request(Long.MAX_VALUE);
	}

	@Override
	public void onCompleted() {
		valueHolder.emitAndComplete(this.serializedSubscriber, this.self);
	}

	@Override
	public void onError(Throwable t) {
		this.serializedSubscriber.onError(t);
		unsubscribe();
		this.valueHolder.clear();
	}

	@Override
	public void onNext(Object t) {
		final int index = this.valueHolder.next(t);
		this.serialSubscription
				.set(
						this.worker
								.schedule(new DebounceEmitAction(this, index),
								this.debounceOperator.timeout,
								this.debounceOperator.unit)
				);
	}
}
