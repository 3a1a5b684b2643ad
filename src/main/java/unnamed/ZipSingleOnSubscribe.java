/*
 * Zips several Singles. On subscription, each source gets a ZipSingleSubscriber that shares one
 * values array, a wip counter starting at the source count, a once flag and the child. The inner
 * subscribers go into a CompositeSubscription that is added to the child, so unsubscribing the
 * child cancels every source.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.FuncN;
import rx.subscriptions.CompositeSubscription;

public final class ZipSingleOnSubscribe implements Single.OnSubscribe {

	public final Single[] sources;

	public final FuncN zipper;

	public ZipSingleOnSubscribe(Single[] sources, FuncN zipper) {
		this.sources = sources;
		this.zipper = zipper;
	}

	public void call(SingleSubscriber child) {
		Single[] sources = this.sources;
		final int n = sources.length;
		// With no sources there is nothing to combine, so the child gets a NoSuchElementException
		// at once.
		if (n == 0) {
			child.onError(new NoSuchElementException("Can't zip 0 Singles."));
			return;
		}

		final AtomicInteger wip = new AtomicInteger(n);

		final AtomicBoolean once = new AtomicBoolean();

		final Object[] values = new Object[this.sources.length];
		final CompositeSubscription composite = new CompositeSubscription();
		child.add(composite);

		for (int i = 0; i < this.sources.length; i++) {

			// Checked before each inner subscriber is created and again before each subscribe, so
			// the loop stops once the child unsubscribes or the once flag is set during an earlier
			// source's subscribe.
			if (composite.isUnsubscribed() || once.get()) {
				return;
			}

			ZipSingleSubscriber inner = new ZipSingleSubscriber(this, values, i, wip, child, once);
			composite.add(inner);

			if (composite.isUnsubscribed() || once.get()) {
				return;
			}
			this.sources[i].subscribe(inner);
		}
	}

	@Override
	public void call(Object o) {
		call((SingleSubscriber) o);
	}

}
