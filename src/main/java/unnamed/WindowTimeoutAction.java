/*
 * Action run for an exact time-window subscriber: it unsubscribes that subscriber when the b field
 * of its f is null, and otherwise does nothing.
 */
package unnamed;

import rx.functions.Action0;
import rx.internal.operators.OperatorWindowWithTime;

public class WindowTimeoutAction implements Action0 {

    public final OperatorWindowWithTime.ExactSubscriber windowState;
    public final OperatorWindowWithTime timer;

    public WindowTimeoutAction(OperatorWindowWithTime.ExactSubscriber windowState, OperatorWindowWithTime timer) {
        super();
        this.windowState = windowState;
        this.timer = timer;
    }

    @Override
    public void call() {
        if (windowState.f.b == null)
            windowState.unsubscribe();

    }
}
