/*
 * Subscriber for a take operator: it passes at most operator.limit items to the child, then
 * completes the child and unsubscribes from the source. The terminated flag limits the child to
 * one terminal event, whether the end comes from reaching the limit, an error or the source
 * completing.
 */
package unnamed;

import rx.Producer;
import rx.Subscriber;
import rx.internal.operators.OperatorTake;

public class TakeSubscriber extends Subscriber {
    public final Subscriber child;
    public int count;
    public final OperatorTake operator;
    public boolean terminated;

    public TakeSubscriber(OperatorTake take, Subscriber subscriber) {
        this.operator = take;
        this.child = subscriber;
    }

    @Override // rx.Subscriber
    public void setProducer(Producer p) {
        // The child gets TakeProducer wrapping p, not p itself, so its requests pass through this
        // operator.
        this.child.setProducer(new TakeProducer(this, p));
    }

    @Override
    public void onNext(Object t) {
        // Items arriving after unsubscription are dropped.
        if (!isUnsubscribed()) {
            int i = this.count;
            this.count = i + 1;
            if (i < this.operator.limit) {
                // stop is computed from the count that includes this item; with limit 3, the third
                // item (count 3) triggers completion right after it is emitted.
                boolean stop = this.count == this.operator.limit;
                this.child.onNext(t);
                if (stop && !this.terminated) {
                    this.terminated = true;
                    try {
                        this.child.onCompleted();
                    } finally {
                        unsubscribe();
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!this.terminated) {
            this.terminated = true;
            try {
                this.child.onError(e);
            } finally {
                unsubscribe();
            }
        }
    }

    @Override
    public void onCompleted() {
        if (!this.terminated) {
            this.terminated = true;
            this.child.onCompleted();
        }
    }
}
