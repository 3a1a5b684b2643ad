/*
 * Waits on a trigger observable, then subscribes the child to the parent's main observable. The
 * trigger's first item or its completion does the switch, and an error before that goes straight
 * to the child. The done flag lets the switch or error happen once; later errors go to
 * RxJavaHooks.
 */
package unnamed;

import rx.Subscriber;
import rx.internal.operators.OnSubscribeDelaySubscriptionOther;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public class DelayedSubscriptionSubscriber extends Subscriber
{
    public final OnSubscribeDelaySubscriptionOther parent;
    public final Subscriber child;
    public final SerialSubscription serial;
    public boolean done;

    public DelayedSubscriptionSubscriber(OnSubscribeDelaySubscriptionOther parent, Subscriber child, SerialSubscription serial)
    {
        this.parent = parent;
        this.child = child;
        this.serial = serial;
    }

    @Override
    public void onNext(Object t) {
        // Any item counts as the trigger and is handled exactly like completion.
        onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            RxJavaHooks.onError(e);
        } else {
            done = true;
            child.onError(e);
        }
    }

    @Override
    public void onCompleted() {
        if (done) {
            return;
        }

        done = true;

        // Setting an unsubscribed subscription replaces whatever the serial subscription held and
        // unsubscribes that previous one before main is subscribed.
        serial.set(Subscriptions.unsubscribed());

        parent.main.unsafeSubscribe(child);
    }
}
