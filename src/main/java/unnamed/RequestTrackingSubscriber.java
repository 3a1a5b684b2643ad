/*
 * Extends the base subscriber with a requested counter that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class RequestTrackingSubscriber extends RequestTrackingSubscriberBase
{
    public final AtomicLong requested = new AtomicLong();
}
