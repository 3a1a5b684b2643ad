/*
 * Drops items that arrive in the final time window before completion. Each item is buffered with
 * the scheduler time it arrived. Items older than the window are sent downstream when a later item
 * arrives or the source completes. Errors pass straight through, and items still buffered are then
 * not emitted.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

import rx.Subscriber;
import rx.internal.operators.OperatorSkipLastTimed;
import rx.schedulers.Timestamped;

public class SkipLastTimedSubscriber extends Subscriber {

	public final OperatorSkipLastTimed operator;

	public final Subscriber downstream;

	public Deque buffer;

	public SkipLastTimedSubscriber(OperatorSkipLastTimed operator, Subscriber child, Subscriber downstream) {
		super(child);
		buffer = new ArrayDeque();
		this.operator = operator;
		this.downstream = downstream;
	}

	public final void drainOlderThan(long time) {
		// Example: a 1000 ms window and now = 5000 give limit 4000; an item stamped 3999 is
		// emitted, while one stamped 4000 stays buffered.
		long limit = time - operator.timeInMillis;
		while (!buffer.isEmpty()) {
			Timestamped v = (Timestamped) buffer.getFirst();
			if (v.getTimestampMillis() >= limit) {
				break;
			}
			buffer.removeFirst();
			downstream.onNext(v.getValue());
		}
	}

	@Override
	public void onCompleted() {
		drainOlderThan(operator.scheduler.now());
		downstream.onCompleted();
	}

	@Override
	public void onError(Throwable e) {
		downstream.onError(e);
	}

	@Override
	public void onNext(Object t) {
		long now = operator.scheduler.now();
		drainOlderThan(now);
		buffer.offerLast(new Timestamped(now, t));
	}

}
