/*
 * Replays a subject's latest state to an observer that has just been added. Completion and error
 * are passed on directly, and a value is offered through a SingleProducer, so it is emitted only
 * when the subscriber requests it.
 */
package unnamed;

import rx.Subscriber;
import rx.functions.Action1;
import rx.internal.operators.NotificationLite;
import rx.internal.producers.SingleProducer;
import rx.subjects.SubjectSubscriptionManager;

public final class SubjectObserverAction implements Action1<SubjectSubscriptionManager.SubjectObserver> {

    // Fields

    /** The manager. */
    public final SubjectSubscriptionManager manager;

    // Constructor

    public SubjectObserverAction(final SubjectSubscriptionManager manager) {
        this.manager = manager;
    }

    /**
	 * Call.
	 *
	 * @param observer the observer
	 */
	@Override
    public void call(final SubjectSubscriptionManager.SubjectObserver observer) {
    	
        final Object v = this.manager.getLatest();

        // A missing latest value is treated as completion, the same as a stored completion marker.
        if ((v == null) || NotificationLite.isCompleted(v)) {
            observer.onCompleted();
        } else if (NotificationLite.isError(v)) {
            observer.onError(NotificationLite.getError(v));
        } else {
        	final Subscriber actual = observer.actual;
        			
            @SuppressWarnings("unchecked")
			final SingleProducer<Object> sp = new SingleProducer<>(actual, NotificationLite.getValue(v));
			
            // Setting the producer lets the subscriber's demand decide when the single value,
            // followed by completion, is delivered.
            actual.setProducer(sp);
        }
    }
}
