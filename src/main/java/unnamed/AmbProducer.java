/*
 * Implements an rx Producer that hands each request amount to the subscriber held by selector when
 * there is one, or otherwise to each still-subscribed candidate in selector.a.
 */
package unnamed;

import java.util.Iterator;

import rx.Producer;
import rx.internal.operators.OnSubscribeAmb;

public class AmbProducer implements Producer {
    public final OnSubscribeAmb amb;
    public final OnSubscribeAmb.b selector;

    public AmbProducer(OnSubscribeAmb amb, OnSubscribeAmb.b selection) {
        this.amb = amb;
        this.selector = selection;
    }

    @Override // rx.Producer
    public void request(long ambRequest) {
        // get() is read first so that, once a subscriber is held, only it receives the request and
        // the candidate list is not walked.
        OnSubscribeAmb.a ambSubscriber = (OnSubscribeAmb.a) this.selector.get();
        if (ambSubscriber != null) {
            OnSubscribeAmb.a.a(ambSubscriber, ambRequest);
            return;
        }
        // No winner yet: forward the request to every live candidate until one wins
        Iterator it = this.selector.a.iterator();
        while (it.hasNext()) {
            OnSubscribeAmb.a candidate = (OnSubscribeAmb.a) it.next();
            if (!candidate.isUnsubscribed()) {
                // The held subscriber is checked again on each step; once it equals the current
                // candidate, that candidate gets the request and the rest of the list is skipped.
                if (this.selector.get() == candidate) {
                    OnSubscribeAmb.a.a(candidate, ambRequest);
                    return;
                }
                OnSubscribeAmb.a.a(candidate, ambRequest);
            }
        }
    }
}
