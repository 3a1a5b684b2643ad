/*
 * Subscribes to the main source of OperatorWithLatestFrom. Each item is combined with the other
 * source's latest value through the operator's resultSelector, and the result goes to the
 * serialized downstream. Items that arrive while latestValue still holds EMPTY are dropped.
 * Completion and errors are forwarded, and then the serialized subscriber is unsubscribed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.internal.operators.OperatorWithLatestFrom;
import rx.observers.SerializedSubscriber;

public class WithLatestFromSubscriber extends Subscriber {
    public final OperatorWithLatestFrom operator;
    public final AtomicReference latestValue;
    public final SerializedSubscriber subscriber;

    public WithLatestFromSubscriber(OperatorWithLatestFrom operator, Subscriber child, boolean stopBehavior, AtomicReference latestValue, SerializedSubscriber subscriber) {
        // The Subscriber(child, stopBehavior) constructor shares the child's subscription list
        // when stopBehavior is true.
        super(child, stopBehavior);
        this.operator = operator;
        this.latestValue = latestValue;
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
        this.subscriber.onCompleted();
        this.subscriber.unsubscribe();
    }

    @Override
    public void onError(Throwable throwable) {
        this.subscriber.onError(throwable);
        this.subscriber.unsubscribe();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object item) {
        // latestValue is read but not cleared, so one value from the other source can pair with
        // many items.
        Object other = this.latestValue.get();
        if(other != OperatorWithLatestFrom.EMPTY) {
            try {
                Object r = this.operator.resultSelector.call(item, other);
                this.subscriber.onNext(r);
            } catch(Throwable e) {
                // throwOrReport rethrows fatal errors and sends any other error to this
                // subscriber's onError, which ends the stream downstream.
                Exceptions.throwOrReport(e, this);
            }
        }
    }
}
