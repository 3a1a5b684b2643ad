/*
 * Subscriber for the main source of take-until. Items pass straight to the downstream subscriber.
 * Completion or error is forwarded, and then the downstream subscription is ended.
 */
package unnamed;

import rx.Subscriber;
import rx.internal.operators.OperatorTakeUntil;

public class TakeUntilSubscriber extends Subscriber {

    // Fields

    /** The operator. */
    public final OperatorTakeUntil operator;

    /** The downstream. */
    public final Subscriber downstream;

    // Constructor

    public TakeUntilSubscriber(final OperatorTakeUntil operator, final Subscriber parent, final boolean shareSubscriptions, final Subscriber downstream) {
        // Subscription sharing with the parent follows the flag given here.
        super(parent, shareSubscriptions);
        this.operator = operator;
        this.downstream = downstream;
    }

    @Override
    public void onCompleted() {
        try {
            this.downstream.onCompleted();
        } finally {
            // Placed in finally so downstream is unsubscribed even if its onCompleted throws.
            this.downstream.unsubscribe();
        }
    }

    @Override
    public void onError(final Throwable e) {
        try {
            this.downstream.onError(e);
        } finally {
            this.downstream.unsubscribe();
        }
    }

    @Override
    public void onNext(final Object t) {
        this.downstream.onNext(t);
    }

}
