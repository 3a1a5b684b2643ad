/*
 * Adapts a nine-argument Func9 to FuncN by casting the first nine entries of the argument array to
 * their type parameters.
 */
package unnamed;

import rx.functions.Func9;
import rx.functions.FuncN;

public final class Func9Adapter<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> implements FuncN<R> {

    public final Func9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> f;

    public Func9Adapter(Func9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> f) {
        this.f = f;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R call(Object... args) {
        // The casts are unchecked, so a wrong element type fails only where f uses it; fewer than
        // nine args throws ArrayIndexOutOfBoundsException.
        return f.call((T1)args[0], (T2)args[1], (T3)args[2], (T4)args[3], 
                (T5)args[4], (T6)args[5], (T7)args[6], (T8)args[7],
                (T9)args[8]);
    }

}
