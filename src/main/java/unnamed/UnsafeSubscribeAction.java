/*
 * OnSubscribe that forwards each subscriber to the source with unsafeSubscribe, which skips the
 * SafeSubscriber wrapping that subscribe adds.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

public final class UnsafeSubscribeAction implements Observable.OnSubscribe
{
    public final Observable source;
    
    public UnsafeSubscribeAction (final Observable source)
    {
        this.source = source;
    }
    
    public void call (final Subscriber subscriber)
    {
        this.source.unsafeSubscribe (subscriber);
    }
    
    @Override
    public void call (final Object o)
    {
        // A non-Subscriber argument fails the cast with ClassCastException.
        call ((Subscriber) o);
    }
}
