/*
 * Passes every signal straight to downstream. super(s) makes it share the subscription list and
 * backpressure of s, so unsubscribing either one unsubscribes both.
 */
package unnamed;

import rx.Subscriber;

public final class ForwardingSubscriber extends Subscriber<Object> {
	public ForwardingSubscriber(Subscriber<?> s, Subscriber<? super Object> downstream) {
		super(s);
		this.downstream = downstream;
	}
	@Override
	public void onCompleted() {
		downstream.onCompleted();
	}
	@Override
	public void onError(Throwable e) {
		downstream.onError(e);
	}
	@Override
	public void onNext(Object t) {
		downstream.onNext(t);
	}
	public final Subscriber<? super Object> downstream;
}
