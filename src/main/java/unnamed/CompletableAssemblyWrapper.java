/*
 * Function that wraps each Completable.OnSubscribe it receives in a new
 * OnSubscribeOnAssemblyCompletable, rather than returning the source unchanged.
 */
package unnamed;

import rx.Completable;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeOnAssemblyCompletable;

public final class CompletableAssemblyWrapper implements Func1<Completable.OnSubscribe,Completable.OnSubscribe> {

    @Override
    public Completable.OnSubscribe call(Completable.OnSubscribe source) {
        return new OnSubscribeOnAssemblyCompletable<>(source);
    }
}
