/*
 * Function that passes an Observable and its OnSubscribe to the registered execution hook's
 * onSubscribeStart and returns whatever OnSubscribe the hook gives back.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func2;
import rx.plugins.RxJavaPlugins;

public final class SubscribeStartHookCaller implements Func2<Observable, Observable.OnSubscribe, Observable.OnSubscribe> {
    public SubscribeStartHookCaller() {
    }

    @Override
    public Observable.OnSubscribe call(Observable o, Observable.OnSubscribe f) {
        return RxJavaPlugins.getInstance().getObservableExecutionHook().onSubscribeStart(o, f);
    }
}
