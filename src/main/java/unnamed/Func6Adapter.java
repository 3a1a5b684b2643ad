/*
 * Lets a six-argument Rx function be called through the variable-arity FuncN interface by
 * spreading the argument array into its six parameters.
 */
package unnamed;

import rx.functions.Func6;
import rx.functions.FuncN;

public final class Func6Adapter implements FuncN {
    public final Func6 func;

    public Func6Adapter(Func6 func) {
        super();
        this.func = func;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call(Object... args) {
        // Any other count, e.g. five values, is rejected before the function is called.
        if (args.length != 6)
            throw new IllegalArgumentException("Func6 expecting 6 arguments.");
        return func.call(args[0], args[1], args[2], args[3], args[4], args[5]);
    }

}
