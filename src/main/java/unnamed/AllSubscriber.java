/*
 * Holds the per-subscription state of an "all items match" operator. Each item is tested with the
 * operator's predicate, and the first false result ends the check early. Completion without a
 * failing item reports true through the delayed producer. The done flag ensures only one outcome
 * is delivered.
 */
package unnamed;

import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.internal.operators.OperatorAll;
import rx.internal.producers.SingleDelayedProducer;
import rx.plugins.RxJavaHooks;

/**
 * Checks every item against the operator's predicate and reports whether all items matched.
 */
public class AllSubscriber extends Subscriber {

    public final OperatorAll operator;
    public final SingleDelayedProducer producer;
    public final Subscriber subscriber;

    public boolean done;

    public AllSubscriber(OperatorAll operator, SingleDelayedProducer producer, Subscriber subscriber) {
        this.operator = operator;
        this.producer = producer;
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
        if (!done) {
            done = true;
            producer.setValue(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!done) {
            done = true;
            subscriber.onError(e);
        } else {
            // An error that arrives after an outcome was already set goes to the global hook
            // instead of downstream.
            RxJavaHooks.onError(e);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }

        Boolean result;
        try {
            result = (Boolean) operator.predicate.call(t);
        } catch (Throwable ex) {
            // A non-fatal predicate failure is sent to this subscriber's onError, which sets done,
            // and the item is dropped.
            Exceptions.throwOrReport(ex, this, t);
            return;
        }

        if (!result) {
            done = true;
            producer.setValue(false);
            // Unsubscribing stops the upstream as soon as the answer false is known.
            unsubscribe();
        }
    }

}
