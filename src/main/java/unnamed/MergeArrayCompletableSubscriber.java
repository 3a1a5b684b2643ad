/*
 * One inner subscriber of a merged Completable array. The instances share a remaining counter, a
 * terminated flag and a CompositeSubscription. Completion reaches downstream only when the counter
 * drops to zero. The first error cancels all registered sources and is delivered. The terminated
 * flag lets downstream see a single terminal signal.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.CompletableSubscriber;
import rx.Subscription;
import rx.internal.operators.CompletableOnSubscribeMergeArray;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.CompositeSubscription;

public class MergeArrayCompletableSubscriber implements CompletableSubscriber {

	public final CompletableOnSubscribeMergeArray sources;

	public final CompositeSubscription composite;

	public final AtomicBoolean terminated;

	public final CompletableSubscriber downstream;

	public final AtomicInteger remaining;

	public MergeArrayCompletableSubscriber(CompletableOnSubscribeMergeArray sources, CompositeSubscription composite, AtomicBoolean terminated, CompletableSubscriber downstream, AtomicInteger remaining) {
		this.sources = sources;
		this.composite = composite;
		this.terminated = terminated;
		this.downstream = downstream;
		this.remaining = remaining;
	}

	@Override
	public void onCompleted() {
		// Only the call that brings the counter to zero can complete downstream, and not even then
		// if an error has already terminated the merge.
		if (remaining.decrementAndGet() == 0) {
			if (terminated.compareAndSet(false, true)) {
				downstream.onCompleted();
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		composite.unsubscribe();

		if (terminated.compareAndSet(false, true)) {
			downstream.onError(e);
		} else {
			// An error after termination goes to the global RxJavaHooks handler and is not
			// dropped.
			RxJavaHooks.onError(e);
		}
	}

	@Override
	public void onSubscribe(Subscription d) {
		composite.add(d);
	}

}
