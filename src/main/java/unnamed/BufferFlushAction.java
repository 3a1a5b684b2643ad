/*
 * An Action0 that, whenever call is invoked, calls b() on the OperatorBufferWithTime.b instance
 * passed to its constructor.
 */
package unnamed;

import rx.functions.Action0;
import rx.internal.operators.OperatorBufferWithTime;

public class BufferFlushAction implements Action0 {
    public final OperatorBufferWithTime.b buffer;

    public BufferFlushAction(OperatorBufferWithTime.b buffer) {
        this.buffer = buffer;
    }

    @Override
    public void call() {
        this.buffer.b();
    }
}
