/*
 * Action0 that binds a parent operator and a window value and, when called, passes the window to
 * parentOperator.a, so that call can run later as a deferred action.
 */
package unnamed;

import rx.functions.Action0;
import rx.internal.operators.OperatorWindowWithTime;

public class WindowCloseAction implements Action0 {

    public final OperatorWindowWithTime.c parentOperator;
    public final OperatorWindowWithTime.a window;

    public WindowCloseAction(OperatorWindowWithTime.c parentOperator, OperatorWindowWithTime.a window) {
        this.parentOperator = parentOperator;
        this.window = window;
    }

    @Override
    public void call() {
        parentOperator.a(window);
    }
}
