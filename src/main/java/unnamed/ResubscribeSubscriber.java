/*
 * Inner subscriber of a resubscribing operator. Terminal events go straight to the operator's
 * child, and each item is a signal to run the operator again. If the child has outstanding
 * requests, the resubscribe action is scheduled on the worker; otherwise the operator's
 * resumeBoundary flag is set instead.
 */
package unnamed;

import rx.Producer;
import rx.Subscriber;

public class ResubscribeSubscriber extends Subscriber<Object>
{
    public final ResubscribeOperator parent;
    
    public ResubscribeSubscriber (final ResubscribeOperator parent, final Subscriber subscriber)
    {
        // Passing the subscriber to super shares its subscription list, so unsubscribing it also
        // unsubscribes this one.
        super (subscriber);
        this.parent = parent;
    }
    
    @Override
    public void onCompleted ()
    {
        this.parent.child.onCompleted ();
    }
    
    @Override
    public void onError (final Throwable t)
    {
        this.parent.child.onError (t);
    }
    
    @Override
    public void onNext (final Object o)
    {
        // After the child unsubscribes, items are ignored.
        if (!this.parent.child.isUnsubscribed ())
        {
            if (this.parent.requested.get () > 0L)
            {
                this.parent.worker.schedule (this.parent.resubscribeAction);
                return;
            }
            this.parent.resumeBoundary.compareAndSet (false, true);
        }
    }
    
    @Override
    public void setProducer (final Producer producer)
    {
        // Requests an unbounded amount, since items here only trigger resubscription and are never
        // passed on.
        producer.request (Long.MAX_VALUE);
    }
}
