/*
 * Action that cancels a group-by subscriber when it is invoked, for example on unsubscription.
 */
package unnamed;

import rx.functions.Action0;
import rx.internal.operators.OperatorGroupBy;

public class GroupByCancelAction implements Action0 {

    public final OperatorGroupBy operator;

    public final OperatorGroupBy.GroupBySubscriber subscriber;

    public GroupByCancelAction(OperatorGroupBy operator, OperatorGroupBy.GroupBySubscriber subscriber) {
        this.operator = operator;
        this.subscriber = subscriber;
    }

    @Override
    public void call() {
        // Only the subscriber is touched. The operator reference is kept but not read here.
        subscriber.cancel();
    }
}
