/*
 * Adapts a seven-argument function to FuncN by passing args 0 to 6. Fewer than seven args throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import rx.functions.Func7;
import rx.functions.FuncN;

public final class VarArgsFunc7Adapter implements FuncN
{
    public final Func7 func;

    public VarArgsFunc7Adapter(Func7 func) {
        this.func = func;
    }

    @Override
    public Object call(Object...args) {
        return func.call(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
    }
}
