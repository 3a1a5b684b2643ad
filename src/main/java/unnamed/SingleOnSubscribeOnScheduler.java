/*
 * Subscribes on a scheduler. A worker is created and added to the subscriber, so unsubscribing
 * also releases it. A SubscribeOnAction is then scheduled on that worker.
 */
package unnamed;

import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;

public class SingleOnSubscribeOnScheduler implements Single.OnSubscribe<Object> {
	public final Single single;
	public final Scheduler scheduler;

	public SingleOnSubscribeOnScheduler(Single single, Scheduler scheduler) {
		this.single = single;
		this.scheduler = scheduler;
	}

	@Override
	public void call(final SingleSubscriber<? super Object> t) {
		final Scheduler.Worker w = this.scheduler.createWorker();
		t.add(w);
		w.schedule(new SubscribeOnAction(this, t, w));
	}
}
