/*
 * Adapts a nine-argument Func9 to the varargs FuncN interface.
 */
package unnamed;

import rx.functions.Func9;
import rx.functions.FuncN;

public final class Func9FuncNAdapter implements FuncN {

    public final Func9 func9;

    public Func9FuncNAdapter(Func9 func9) {
        this.func9 = func9;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call(Object... args) {
        // Exactly nine arguments are required; they are passed to func9 in array order.
        if (args.length != 9) {
            throw new IllegalArgumentException("Func9 expecting 9 arguments.");
        }
        return func9.call(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8]);
    }
}
