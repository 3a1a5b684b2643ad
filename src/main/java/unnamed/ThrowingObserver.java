/*
 * Observer that ignores values and completion and rethrows any error wrapped in
 * OnErrorNotImplementedException.
 */
package unnamed;

import rx.Observer;
import rx.exceptions.OnErrorNotImplementedException;

public final class ThrowingObserver implements Observer<Object> {
    @Override public final void onError(Throwable error) {
        throw new OnErrorNotImplementedException(error);
    }

    @Override public final void onCompleted() { }

    @Override public final void onNext(Object i) { }
}
