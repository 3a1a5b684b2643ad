/*
 * Turns a downstream request for n into a request on parent. Zero is ignored and a negative n
 * throws; otherwise parent.b times n, capped at Long.MAX_VALUE, is passed to
 * OperatorWindowWithSize.a.a. For example, b 3 and n 4 give 12.
 */
package unnamed;

import rx.Producer;
import rx.internal.operators.BackpressureUtils;
import rx.internal.operators.OperatorWindowWithSize;

public class WindowSizeProducer implements Producer {
    
	public WindowSizeProducer(OperatorWindowWithSize.a parent) {
		this.parent = parent;
	}
	@Override
	public void request(long n) {
		if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required but it was " + n);
        }
		if (n != 0) {
            long u = BackpressureUtils.multiplyCap(parent.b, n);
            OperatorWindowWithSize.a.a(parent, u);
        }
	}
	public final OperatorWindowWithSize.a parent;

}
