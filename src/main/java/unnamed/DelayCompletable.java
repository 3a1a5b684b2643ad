/*
 * Subscribes a Completable source through a DelayCompletableSubscriber, which gets the stored
 * delay, unit and delayError settings along with a worker from the given scheduler. Each call
 * builds a fresh CompositeSubscription that holds that subscription's own worker, so the worker
 * can be cancelled together with the rest of the set.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public class DelayCompletable implements Completable.OnSubscribe {

	public final Completable source;

	public final Scheduler scheduler;

	public final long delay;

	public final TimeUnit unit;

	public final boolean delayError;

	public DelayCompletable(Completable source, Scheduler scheduler, long delay, TimeUnit unit, boolean delayError) {
		this.source = source;
		this.scheduler = scheduler;
		this.delay = delay;
		this.unit = unit;
		this.delayError = delayError;
	}

	@Override
	public void call(CompletableSubscriber s) {
		CompositeSubscription set = new CompositeSubscription();
		Scheduler.Worker actual = scheduler.createWorker();
		set.add(actual);

		source.unsafeSubscribe(new DelayCompletableSubscriber(this, set, actual, s));
	}

}
