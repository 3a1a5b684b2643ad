/*
 * Exposes a BlockingObservable as an Iterable whose iterator() calls getIterator(), so looping
 * over it blocks while waiting for each emitted item.
 */
package unnamed;

import java.util.Iterator;

import rx.observables.BlockingObservable;

/**
 * 一个{@link Iterable}在迭代过程中阻塞发出数据
 */
public class BlockingIterable implements Iterable
{
    public final BlockingObservable observable;

    public BlockingIterable(BlockingObservable observable)
    {
        this.observable = observable;
    }

    @Override
    public Iterator iterator() {
        return observable.getIterator();
    }

}
