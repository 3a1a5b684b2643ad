/*
 * Func0 that runs the given action and then returns the fixed value. If the action throws, nothing
 * is returned.
 */
package unnamed;

import rx.functions.Action0;
import rx.functions.Func0;

public final class ReturnAfterAction implements Func0 {

    public final Action0 action;

    public final Object value;

    public ReturnAfterAction(Action0 action, Object value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public Object call() {
        action.call();
        return value;
    }
}
