/*
 * Producer that passes downstream demand on to a concat-map subscriber.
 */
package unnamed;

import rx.Producer;
import rx.internal.operators.OnSubscribeConcatMap;

public class ConcatMapProducer implements Producer {

    public final OnSubscribeConcatMap operator;

    public final OnSubscribeConcatMap.c subscriber;

    public ConcatMapProducer(OnSubscribeConcatMap operator, OnSubscribeConcatMap.c subscriber) {
        this.operator = operator;
        this.subscriber = subscriber;
    }

    @Override
    public void request(long n) {
        // The request count n is forwarded unchanged, so no demand is buffered or split here.
        subscriber.requestMore(n);
    }

}
