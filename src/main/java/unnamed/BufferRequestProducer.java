/*
 * Turns a downstream request for n into a call to BufferExact.a with n multiplied by the state's
 * b. multiplyCap caps the product at Long.MAX_VALUE instead of letting it overflow.
 */
package unnamed;

import rx.Producer;
import rx.internal.operators.BackpressureUtils;
import rx.internal.operators.OperatorBufferWithSize;

public class BufferRequestProducer implements Producer {

    public final OperatorBufferWithSize.BufferExact bufferState;

    public BufferRequestProducer(OperatorBufferWithSize.BufferExact bufferState) {
        this.bufferState = bufferState;
    }

    @Override
    public void request(long n) {
        if (n < 0)
            throw new IllegalArgumentException("n >= required but it was " + n);
        // A request of zero is accepted and ignored.
        if (n != 0) {
            long requestLimit = BackpressureUtils.multiplyCap(n, bufferState.b);
            OperatorBufferWithSize.BufferExact.a(bufferState, requestLimit);
        }
    }
}
