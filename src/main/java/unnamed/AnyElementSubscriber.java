/*
 * Works out one Boolean for the any-style operator. Each item is tested with operator.predicate,
 * and the first match publishes the negation of operator.returnOnEmpty through producer and then
 * unsubscribes. If the stream completes without a match, it publishes false when some item arrived
 * and returnOnEmpty when none did. The done flag lets only one result or error reach child.
 */
package unnamed;

import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.internal.operators.OperatorAny;
import rx.internal.producers.SingleDelayedProducer;
import rx.plugins.RxJavaHooks;

public class AnyElementSubscriber extends Subscriber {
	
	public AnyElementSubscriber(OperatorAny operator, SingleDelayedProducer<Boolean> pItem, Subscriber<Boolean> child) { 
		this. operator = operator;
		this.producer = pItem;
		this.child = child;
	}
	
    @Override
    public void onCompleted() {
        // After a match, done is already set and the result is published, so a later completion
        // changes nothing.
        if (!done) {
            done = true;
            if (received) {
                producer.setValue(false);
            } else {
                producer.setValue(operator.returnOnEmpty);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!done) {
            done = true;
            child.onError(e);
        } else {
            // Once a result has been decided, an error can no longer go downstream, so it goes to
            // the global hook.
            RxJavaHooks.onError(e);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        received = true;
        boolean u;
        try {
            u = (Boolean) operator.predicate.call(t);
        } catch (Throwable ex) {
            // throwOrReport rethrows fatal errors and sends any other error, with t attached, to
            // this subscriber's onError, which then sets done.
            Exceptions.throwOrReport(ex, this, t);
            return;
        }
        if (u) {
            done = true;
            producer.setValue(!operator.returnOnEmpty);
            unsubscribe();
        }
    }

    public boolean done;
    public boolean received;
    public final OperatorAny operator;
    public final SingleDelayedProducer<Boolean> producer;
    public final Subscriber<Boolean> child;
    
}
