/*
 * Producer for an observeOn subscriber. Each positive request is added to the subscriber's
 * requested counter, capped at Long.MAX_VALUE, and then a drain is scheduled. Zero or negative
 * requests are ignored.
 */
package unnamed;

import rx.Producer;
import rx.internal.operators.BackpressureUtils;
import rx.internal.operators.OperatorObserveOn;

public class ObserveOnProducer implements Producer {

    public final OperatorObserveOn.ObserveOnSubscriber observer;

    public ObserveOnProducer(OperatorObserveOn.ObserveOnSubscriber observer) {
        this.observer = observer;
    }

    @Override
    public void request(long n) {
        if (n > 0) {
            BackpressureUtils.getAndAddRequest(observer.requested, n);
            observer.schedule();
        }
    }
}
