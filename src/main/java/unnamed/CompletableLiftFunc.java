/*
 * Func1 that routes a Completable operator through the global RxJava plugins' onLift hook and
 * returns the hook's result.
 */
package unnamed;

import rx.Completable;
import rx.functions.Func1;
import rx.plugins.RxJavaPlugins;

public final class CompletableLiftFunc implements Func1<Completable.Operator, Completable.Operator> {
	@Override
	public Completable.Operator call(Completable.Operator t) {
		return RxJavaPlugins.getInstance().getCompletableExecutionHook().onLift(t);
	}
}
