/*
 * Adds a volatile producerIndex to the circular array base. lvProducerIndex reads it with volatile
 * semantics. soTail writes it with an ordered store through Unsafe, using the field offset looked
 * up once in the static block.
 */
package unnamed;

import rx.internal.util.SuppressAnimalSniffer;
import rx.internal.util.unsafe.UnsafeAccess;

@SuppressAnimalSniffer
public abstract class ProducerIndexedArrayQueue<E> extends CircularArrayBase2<E> {
    public static final long P_INDEX_OFFSET;
    public volatile long producerIndex;

    public ProducerIndexedArrayQueue(int initialCapacity) {
        super(initialCapacity);
    }

    public final long lvProducerIndex() {
        return this.producerIndex;
    }

    public final void soTail(long newValue) {
        // putOrderedLong avoids a full volatile fence; other threads see the new index eventually,
        // and not before writes made earlier.
        UnsafeAccess.UNSAFE.putOrderedLong(this, P_INDEX_OFFSET, newValue);
    }

    static {
        P_INDEX_OFFSET = UnsafeAccess.addressOf(ProducerIndexedArrayQueue.class, "producerIndex");
    }
}
