/*
 * Subscribes a child to a shared replay connection, creating the shared ReplaySubscriber on first
 * use. The current reference is shared with every subscriber, and compareAndSet makes sure that
 * when two children race to create it, only one instance is installed and both end up using it.
 * The child then gets its own InnerProducer, which is passed to r.a and r.c.a, added to the child
 * and set as its producer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.internal.operators.OperatorReplay;

public final class ReplayOnSubscribe implements Observable.OnSubscribe<Object> {
    public final AtomicReference<OperatorReplay.ReplaySubscriber<Object>> current;
    public final Func0<? extends OperatorReplay.ReplayBuffer<Object>> bufferFactory;

    public ReplayOnSubscribe(AtomicReference<OperatorReplay.ReplaySubscriber<Object>> curr, Func0<? extends OperatorReplay.ReplayBuffer<Object>> bufferFactory) {
        this.current = curr;
        this.bufferFactory = bufferFactory;
    }

    @Override
    public void call(Subscriber<? super Object> child) {
        // concurrent connection/disconnection may change the state,
        // we loop to be atomic while the child subscribes
        OperatorReplay.ReplaySubscriber<Object> r;
        for (; ; ) {
            r = current.get();

            // if there is none yet
            if (r == null) {
                OperatorReplay.ReplaySubscriber<Object> u = new OperatorReplay.ReplaySubscriber<>(bufferFactory.call());
                u.b();

                // The losing thread discards u and loops to read current again, which now holds
                // the winner's instance.
                if (!current.compareAndSet(r, u)) {
                    continue;
                }

                r = u;
            }

            break;
        }


        // create the backpressure-managing producer for this child
        OperatorReplay.InnerProducer<Object> rp = new OperatorReplay.InnerProducer<>(r, child);
        r.a(rp);
        child.add(rp);
        r.c.a(rp);
        child.setProducer(rp);
    }
}
