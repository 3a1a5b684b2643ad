/*
 * Sends an error raised during subscribe through the Single execution hook registered with
 * RxJavaPlugins and returns whatever the hook gives back.
 */
package unnamed;

import rx.functions.Func1;
import rx.plugins.RxJavaPlugins;

public final class SubscribeErrorMapper implements Func1<Throwable, Throwable> {
    @Override
    public Throwable call(Throwable e) {
        return RxJavaPlugins.getInstance().getSingleExecutionHook().onSubscribeError(e);
    }
}
