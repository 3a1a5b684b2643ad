/*
 * Error action for a BlockingObservable that wraps any delivered Throwable in an
 * OnErrorNotImplementedException and throws it. An error with no handler therefore surfaces as a
 * failure instead of being dropped.
 */
package unnamed;

import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action1;
import rx.observables.BlockingObservable;

public class ThrowOnError implements Action1 {

    public final BlockingObservable observable;

    public ThrowOnError(BlockingObservable observable) {
        this.observable = observable;
    }

    public void throwNotImplemented(Throwable throwable) {
        throw new OnErrorNotImplementedException(throwable);
    }

    @Override
    public void call(Object o) {
        final Throwable throwable = (Throwable) o;
        throwNotImplemented(throwable);
    }
}
