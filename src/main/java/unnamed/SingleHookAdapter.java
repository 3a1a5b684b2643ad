/*
 * Applies the registered Single execution hook when a subscription starts. If the hook is the
 * shared no-op instance, the OnSubscribe is returned unchanged. Otherwise it becomes an Observable
 * OnSubscribe, passes through hook.onSubscribeStart and becomes a Single OnSubscribe again.
 */
package unnamed;

import rx.Single;
import rx.functions.Func2;
import rx.internal.operators.SingleFromObservable;
import rx.internal.operators.SingleToObservable;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSingleExecutionHook;

public final class SingleHookAdapter implements Func2<Single, Single.OnSubscribe, Single.OnSubscribe> {


	@Override
	public Single.OnSubscribe call(Single instance, Single.OnSubscribe onSubscribe) {
		RxJavaSingleExecutionHook hook = RxJavaPlugins.getInstance().getSingleExecutionHook();
		// This is an identity check: any other hook instance is wrapped, even one that does
		// nothing.
		if (hook == NoOpSingleExecutionHook.getInstance()) {
			return onSubscribe;
		} else {
			return new SingleFromObservable(hook.onSubscribeStart(instance, new SingleToObservable(onSubscribe)));
		}
	}

}
