/*
 * Completable subscriber that moves terminal signals onto a scheduler worker. Completion and error
 * are each wrapped in an action and scheduled, and the upstream subscription is added to the
 * shared SubscriptionList so it can be cancelled with the others.
 */
package unnamed;

import rx.CompletableSubscriber;
import rx.Scheduler;
import rx.Subscription;
import rx.internal.util.SubscriptionList;

public class ScheduledCompletableSubscriber implements CompletableSubscriber {

	// Fields

	/** The operator. */
	public final ScheduledCompletableOnSubscribe operator;

	/** The worker. */
	public final Scheduler.Worker worker;

	/** The downstream. */
	public final CompletableSubscriber downstream;

	/** The subscriptions. */
	public final SubscriptionList subscriptions;

	// Constructor

	public ScheduledCompletableSubscriber(final ScheduledCompletableOnSubscribe operator, final Scheduler.Worker worker,
			final CompletableSubscriber downstream, final SubscriptionList subscriptions) {
		this.operator = operator;
		this.worker = worker;
		this.downstream = downstream;
		this.subscriptions = subscriptions;
	}

	@Override
	public void onCompleted() {
		// Completion is not passed on here directly; the scheduled action delivers it later on the
		// worker.
		this.worker.schedule(new SubscriberCompleteAction(this));
	}

	@Override
	public void onError(final Throwable e) {
		this.worker.schedule(new ErrorAction(this, e));
	}

	@Override
	public void onSubscribe(final Subscription d) {
		// Collected so the upstream subscription is held in the same list as the others.
		this.subscriptions.add(d);
	}

}
