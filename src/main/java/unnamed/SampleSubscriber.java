/*
 * Subscribes to the sampler observable of OperatorSampleWithObservable. Each sampler emission
 * takes whatever is stored in sampledValue, leaves EMPTY_TOKEN in its place, and forwards the
 * taken value to the serialized downstream if one was stored. On completion it emits a last
 * sample, completes downstream and unsubscribes the upstream subscription. An error goes
 * downstream and also unsubscribes upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;
import rx.Subscription;
import rx.internal.operators.OperatorSampleWithObservable;
import rx.observers.SerializedSubscriber;

public class SampleSubscriber extends Subscriber {
    public final OperatorSampleWithObservable operator;
    public final AtomicReference sampledValue;
    public final SerializedSubscriber subscriber;
    public final AtomicReference upstreamSubscription;

    public SampleSubscriber(OperatorSampleWithObservable operator, AtomicReference sampledValue, SerializedSubscriber subscriber, AtomicReference upstreamSubscription) {
        this.operator = operator;
        this.sampledValue = sampledValue;
        this.subscriber = subscriber;
        this.upstreamSubscription = upstreamSubscription;
    }

    @Override
    public void onCompleted() {
        // Sampling once more before completing sends on a value that arrived after the last
        // sample, so it is not lost.
        this.onNext((Object)null);
        this.subscriber.onCompleted();
        ((Subscription)this.upstreamSubscription.get()).unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        this.subscriber.onError(e);
        ((Subscription)this.upstreamSubscription.get()).unsubscribe();
    }

    @Override
    public void onNext(Object o) {
        // getAndSet takes the value and empties the slot in one atomic step, so a stored value is
        // emitted at most once.
        Object value = this.sampledValue.getAndSet(OperatorSampleWithObservable.EMPTY_TOKEN);
        if(value != OperatorSampleWithObservable.EMPTY_TOKEN) {
            this.subscriber.onNext(value);
        }
    }
}
