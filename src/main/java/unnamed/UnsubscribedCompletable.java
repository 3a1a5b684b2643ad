/*
 * Completable body that gives each subscriber an already-unsubscribed subscription and emits no
 * terminal event, so it never completes or errors.
 */
package unnamed;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.subscriptions.Subscriptions;

public final class UnsubscribedCompletable implements Completable.OnSubscribe
{
    @Override
    public void call (final CompletableSubscriber completableSubscriber)
    {
        completableSubscriber.onSubscribe (Subscriptions.unsubscribed ());
    }
}
