/*
 * An Iterable built on the most-recent observer from RxJava's blocking operators. Each call to
 * iterator subscribes to source with a new MostRecentObserver seeded with initialValue, and
 * returns that observer's iterator.
 */
package unnamed;

import java.util.Iterator;

import rx.Observable;
import rx.internal.operators.BlockingOperatorMostRecent;

public final class MostRecentIterable<T> implements Iterable<T> { 
    public final T initialValue;
    public final Observable<? extends T> source;

    public MostRecentIterable(T initialValue, Observable<? extends T> source) {
        this.initialValue = initialValue;
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        BlockingOperatorMostRecent.MostRecentObserver<T> mrs = new BlockingOperatorMostRecent.MostRecentObserver<T>(initialValue);
        // Every iterator call makes a new subscription, and this code does not unsubscribe it.
        source.subscribe(mrs);
        return mrs.getIterable();
    }         
}
