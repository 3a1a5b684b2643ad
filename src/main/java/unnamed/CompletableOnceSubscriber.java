/*
 * Lets one of several competing completable sources win. Every terminal signal races on the done
 * flag passed in, and only the first call to flip it unsubscribes everything gathered in
 * subscriptions and reaches downstream. Subscriptions arrive through onSubscribe and are added to
 * that composite.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.CompletableSubscriber;
import rx.Subscription;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.CompositeSubscription;

public class CompletableOnceSubscriber implements CompletableSubscriber {

	public CompletableOnceSubscriber(CompletableAmbOnSubscribe parent, AtomicBoolean once, CompositeSubscription csub, CompletableSubscriber t) {
		this.parent = parent;
		this.done = once;
		this.subscriptions = csub;
		this.downstream = t;
	}
	@Override
	public void onCompleted() {
		// compareAndSet lets exactly one terminal call win, even when two arrive on different
		// threads at once.
		if (done.compareAndSet(false, true)) {
            subscriptions.unsubscribe();
            downstream.onCompleted();
        }
	}
	@Override
	public void onError(Throwable e) {
		if (done.compareAndSet(false, true)) {
            subscriptions.unsubscribe();
            downstream.onError(e);
        } else {
            // A losing error is not dropped silently; it goes to the global error hook.
            RxJavaHooks.onError(e);
        }
	}
	@Override
	public void onSubscribe(Subscription d) {
		subscriptions.add(d);
	}
	
	public final CompletableAmbOnSubscribe parent;
    public final AtomicBoolean done;
    public final CompositeSubscription subscriptions;
    public final CompletableSubscriber downstream;

}
