/*
 * Adapts a six-argument function to the varargs FuncN form.
 */
package unnamed;

import rx.functions.Func6;
import rx.functions.FuncN;

public final class Func6ToFuncN implements FuncN {

    // Fields

    /** The func. */
    public final Func6 func;

    // Constructor

    public Func6ToFuncN(final Func6 func) {
        this.func = func;
    }

	@Override
    public Object call(final Object... args) {
        // The first six array entries are passed in order, and any extra entries are ignored.
        return this.func.call(args[0], args[1], args[2], args[3], args[4], args[5]);
    }
}
