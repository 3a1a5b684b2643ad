/*
 * Adapts a Func3 to the varargs FuncN form. Exactly three arguments are passed through in order,
 * and any other count, such as two, throws IllegalArgumentException.
 */
package unnamed;

import rx.functions.Func3;
import rx.functions.FuncN;

public final class FuncNFromFunc3 implements FuncN<Object> {
    
	public final Func3 mFunc3;
	public FuncNFromFunc3(Func3 func3) {
		mFunc3 = func3;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Object call(Object... args) {
		if (args.length != 3)
			throw new IllegalArgumentException("Func3 expecting 3 arguments.");
		return mFunc3.call(args[0], args[1], args[2]);
	}
}
