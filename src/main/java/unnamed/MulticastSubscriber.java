/*
 * Subscriber that sits between a publish-multicast source and one downstream subscriber. It passes
 * values and backpressure producers straight through. On completion or error it unsubscribes the
 * multicast before forwarding the terminal event.
 */
package unnamed;

import rx.Producer;
import rx.Subscriber;
import rx.internal.operators.OnSubscribePublishMulticast;

public class MulticastSubscriber extends Subscriber {
  public final PublishMulticastHolder outer;
  public final Subscriber downstream;
  public final OnSubscribePublishMulticast multicast;

  public MulticastSubscriber(PublishMulticastHolder outer, Subscriber downstream, OnSubscribePublishMulticast multicast) {
    this.outer = outer;
    this.downstream = downstream;
    this.multicast = multicast;
  }

  @Override public void onCompleted() {
    // Unsubscribing before forwarding detaches from the multicast before the downstream can react
    // to the end of the stream.
    multicast.unsubscribe();
    downstream.onCompleted();
  }

  @Override public void onError(Throwable e) {
    multicast.unsubscribe();
    downstream.onError(e);
  }

  @Override public void onNext(Object t) {
    downstream.onNext(t);
  }

  @Override public void setProducer(Producer p) {
    // The producer goes to the downstream, so the downstream's requests control the flow directly.
    downstream.setProducer(p);
  }
}
