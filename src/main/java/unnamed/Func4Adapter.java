/*
 * Adapts a four-argument Func4 to the varargs FuncN interface.
 */
package unnamed;

import rx.functions.Func4;
import rx.functions.FuncN;

public final class Func4Adapter implements FuncN {

    public final Func4 f;

    /**
     * @param f
     *            {@link Func4} instance
     */
    public Func4Adapter(Func4 f) {
        this.f = f;
    }

    @Override
    public Object call(Object... args) {
        // Only the first four arguments are used. Fewer than four throws
        // ArrayIndexOutOfBoundsException, and any extra arguments are ignored.
        return f.call(args[0], args[1], args[2], args[3]);
    }

}
