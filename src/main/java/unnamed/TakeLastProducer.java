/*
 * Producer that hands downstream request counts to the take-last subscriber.
 */
package unnamed;

import rx.Producer;
import rx.internal.operators.OperatorTakeLast;

public class TakeLastProducer implements Producer {

    public final OperatorTakeLast operator;

    public final OperatorTakeLast.a subscriber;

    public TakeLastProducer(OperatorTakeLast operator, OperatorTakeLast.a subscriber) {
        this.operator = operator;
        this.subscriber = subscriber;
    }

    @Override
    public void request(long n) {
        // The request count n is forwarded as is, with no buffering or adjustment here.
        subscriber.requestMore(n);
    }

}
