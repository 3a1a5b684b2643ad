/*
 * Holds the producer-side counters of an array-backed queue. It also records the memory offset of
 * producerIndex so Unsafe can read and write that field directly.
 */
package unnamed;

import rx.internal.util.SuppressAnimalSniffer;
import rx.internal.util.unsafe.UnsafeAccess;

@SuppressAnimalSniffer
public abstract class ArrayQueueProducerFields<E> extends CircularArrayBase<E> {
    public long producerIndex;
    public long producerLookAhead;

    public ArrayQueueProducerFields(int n) {
        super(n);
    }

    public static final long P_INDEX_OFFSET
            = UnsafeAccess.addressOf(ArrayQueueProducerFields.class, "producerIndex");
}
