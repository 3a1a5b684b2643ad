/*
 * Subscriber to the take-until signal. Its first item or its completion completes the child, and
 * its error is passed to the child.
 */
package unnamed;

import rx.Subscriber;
import rx.internal.operators.OperatorTakeUntil;

public class TakeUntilSubscriber2 extends Subscriber
{
    public final OperatorTakeUntil parent;
    public final Subscriber child;

    public TakeUntilSubscriber2(OperatorTakeUntil parent, Subscriber child)
    {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void onStart() {
        // Requests Long.MAX_VALUE, which is unbounded demand, so backpressure never holds back the
        // signal.
        request(9223372036854775807L);
    }

    @Override
    public void onNext(Object t)
    {
        // An item ends the child exactly as completion does.
        onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        child.onError(e);
    }

    @Override
    public void onCompleted() {
        child.onCompleted();
    }
}
