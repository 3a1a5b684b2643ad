/*
 * Wraps a Single's error in an onError Notification and passes it to the stored action, so one
 * Action1 can receive errors as notification objects.
 */
package unnamed;

import rx.Notification;
import rx.Single;
import rx.functions.Action1;

public class SingleErrorNotifier implements Action1<Throwable> {

	public final Single single;

	public final Action1 action;

	public SingleErrorNotifier(Single single, Action1 action) {
		this.single = single;
		this.action = action;
	}

	@Override
	public void call(Throwable throwable) {
		action.call(Notification.createOnError(throwable));
	}

}
