/*
 * Passes args[0] and args[1] in that order to the wrapped function and returns its result
 * unchanged.
 */
package unnamed;

import rx.functions.Func2;
import rx.functions.FuncN;

/**
 * Adapts a Func2 to the variadic FuncN interface.
 */
public final class Func2ArgsAdapter implements FuncN {

    public final Func2 func;

    public Func2ArgsAdapter(Func2 func) {
        this.func = func;
    }

    @Override
    public Object call(Object... args) {
        // Any other count, including an empty array, fails at once with IllegalArgumentException.
        if (args.length != 2) {
            throw new IllegalArgumentException("Func2 expecting 2 arguments.");
        }
        return func.call(args[0], args[1]);
    }
}
