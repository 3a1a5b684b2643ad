/*
 * A Func1 that looks up the registered execution hook from RxJavaPlugins on every call and returns
 * what its onCreate gives for the OnSubscribe.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func1;
import rx.plugins.RxJavaPlugins;

public final class ObservableCreateHook implements Func1<Observable.OnSubscribe, Observable.OnSubscribe> {
    @Override
    public Observable.OnSubscribe call(final Observable.OnSubscribe f) {
        return RxJavaPlugins.getInstance().getObservableExecutionHook().onCreate(f);
    }
}
