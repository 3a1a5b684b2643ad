/*
 * Subscriber that counts items delivered against a request limit and forwards every event to a
 * BufferUntilSubscriber. On completion, any count still remaining is passed to owner.b.
 */
package unnamed;

import rx.Subscriber;
import rx.internal.operators.BufferUntilSubscriber;
import rx.observables.AsyncOnSubscribe;

public class RemainingRequestSubscriber extends Subscriber {

                public final BufferUntilSubscriber bufferSubscriber;

                /**
                 * Starts at requestLimit and goes down by one per item. It can go below zero if
                 * more items arrive than the limit allows.
                 */
                public long remaining;

    public final long requestLimit;

    public final AsyncOnSubscribe.b owner;

    public RemainingRequestSubscriber(AsyncOnSubscribe.b owner, long requestLimit, BufferUntilSubscriber bufferSubscriber) {
        this.owner = owner;
        this.requestLimit = requestLimit;
        this.remaining = requestLimit;
        this.bufferSubscriber = bufferSubscriber;
    }

                @Override
                public void onCompleted() {
                    // propagate completed downstream
                    bufferSubscriber.onCompleted();
                    // hand the undelivered remainder back to the owner
                    long pending = remaining;
                    // For example, a limit of 10 with 7 items delivered leaves 3. A count of zero
                    // or less skips the call.
                    if (pending > 0)
                        owner.b(pending);
    }

                @Override
                public void onError(Throwable e) {
                    bufferSubscriber.onError(e);
                }

    @Override
                public void onNext(final Object element) {
        remaining--;
        bufferSubscriber.onNext(element);
    }
}
