/*
 * Iterable that takes fresh iterators from both sources on each iterator() call and zips them with
 * IteratorUtils. The zip interleaves elements as first, second, first, second, and continues with
 * the longer source once the shorter one runs out.
 */
package unnamed;

import java.util.Iterator;

import org.apache.commons.collections4.FluentIterable;
import org.apache.commons.collections4.IteratorUtils;

@SuppressWarnings({"unchecked", "cast", "rawtypes"})
public final class ZippedFluentIterable extends FluentIterable {
    public final Iterable first;
    public final Iterable second;

    public ZippedFluentIterable(Iterable first, Iterable second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator iterator() {
        return IteratorUtils.zippingIterator(first.iterator(), second.iterator());
    }
}
