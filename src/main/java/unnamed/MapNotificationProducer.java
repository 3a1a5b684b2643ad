/*
 * Producer that passes downstream demand to a map-notification subscriber: each request of n is
 * forwarded to that subscriber's requestInner. The parent operator is held but not used by
 * request.
 */
package unnamed;

import rx.Producer;
import rx.internal.operators.OperatorMapNotification;

public class MapNotificationProducer implements Producer {

    // Fields

    /** The parent. */
    public final OperatorMapNotification parent;

    /** The subscriber. */
    public final OperatorMapNotification.MapNotificationSubscriber subscriber;

    // Constructor

    public MapNotificationProducer(final OperatorMapNotification parent,
            final OperatorMapNotification.MapNotificationSubscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void request(final long n) {
        this.subscriber.requestInner(n);
    }

}
