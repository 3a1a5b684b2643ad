/*
 * Concrete sorted-map decorator that delegates every operation to the wrapped map.
 */
package unnamed;

import java.util.SortedMap;

import org.apache.commons.collections4.map.AbstractSortedMapDecorator;

public final class SortedMapWrapper extends AbstractSortedMapDecorator {
    public SortedMapWrapper(SortedMap map) {
        super(map);
    }
}
