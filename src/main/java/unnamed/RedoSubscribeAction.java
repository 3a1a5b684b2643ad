/*
 * Action that subscribes the source of an OnSubscribeRedo. If the downstream subscriber has
 * already unsubscribed, it does nothing. Otherwise it creates a fresh RedoSourceSubscriber sharing
 * this action's state. It places that subscriber into the SerialSubscription before subscribing,
 * which unsubscribes any previous attempt's subscriber, so the new one can be cancelled along with
 * the downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

import rx.Subscriber;
import rx.functions.Action0;
import rx.internal.operators.OnSubscribeRedo;
import rx.internal.producers.ProducerArbiter;
import rx.subjects.Subject;
import rx.subscriptions.SerialSubscription;

public class RedoSubscribeAction implements Action0 {

    public final OnSubscribeRedo redo;

    public final Subscriber subscriber;

    public final Subject subject;

    public final ProducerArbiter arbiter;

    public final AtomicLong count;

    public final SerialSubscription serial;

    public RedoSubscribeAction(OnSubscribeRedo redo, Subscriber subscriber, Subject subject,
                               ProducerArbiter arbiter, AtomicLong count, SerialSubscription serial) {

        this.redo = redo;
        this.subscriber = subscriber;
        this.subject = subject;
        this.arbiter = arbiter;
        this.count = count;
        this.serial = serial;
    }

    @Override
    public void call() {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        RedoSourceSubscriber subscriber = new RedoSourceSubscriber(this);
        serial.set(subscriber);
        redo.source
                .unsafeSubscribe(subscriber);
    }
}
