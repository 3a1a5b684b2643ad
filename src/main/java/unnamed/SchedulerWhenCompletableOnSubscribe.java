/*
 * Completable source that, on subscribe, gives the subscriber the stored subscription and then
 * hands that subscription, the parent's worker and the subscriber to SchedulerWhen.d.a.
 */
package unnamed;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.internal.schedulers.SchedulerWhen;

public class SchedulerWhenCompletableOnSubscribe implements Completable.OnSubscribe {

	// Fields

	/** The parent. */
	public final WorkerCompletableFunc parent;

	/** The subscription. */
	public final SchedulerWhen.d subscription;

	// Constructor

	public SchedulerWhenCompletableOnSubscribe(final WorkerCompletableFunc workerCompletableFunc, final SchedulerWhen.d action) {
		this.parent = workerCompletableFunc;
		this.subscription = action;
	}

	@Override
	public void call(final CompletableSubscriber actual) {
		// onSubscribe comes first, so the subscriber holds its subscription before any work is
		// started.
		actual.onSubscribe(this.subscription);

		SchedulerWhen.d.a(this.subscription, this.parent.worker, actual);
	}

}
