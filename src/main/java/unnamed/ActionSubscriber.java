/*
 * Adapts three callbacks into an RxJava Subscriber. Each item, error or completion signal goes
 * straight to the matching action with no extra checks, so all three actions must be non-null, and
 * anything an action throws reaches the caller.
 */
package unnamed;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public final class ActionSubscriber extends Subscriber {
    public final Action0 onCompletedAction;
    public final Action1 onErrorAction;
    public final Action1 onNextAction;

    public ActionSubscriber(Action0 onCompletedAction, Action1 onErrorAction, Action1 onNextAction) {
        this.onCompletedAction = onCompletedAction;
        this.onErrorAction = onErrorAction;
        this.onNextAction = onNextAction;
    }

    public final void onCompleted() {
        onCompletedAction.call();
    }

    public final void onError(Throwable e) {
        onErrorAction.call(e);
    }

    public final void onNext(Object t) {
        onNextAction.call(t);
    }
}
