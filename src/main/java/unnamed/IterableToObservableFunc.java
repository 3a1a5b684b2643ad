/*
 * Turns a function returning an Iterable into one returning an Observable of that Iterable's
 * elements.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func1;

public final class IterableToObservableFunc implements Func1
{
    public final Func1 func;

    public IterableToObservableFunc(Func1 func) {
        this.func = func;
    }

    @Override
    public Observable call(Object t) {
        return Observable.from((Iterable)func.call(t));
    }
}
