package unnamed;

import java.util.Iterator;
import java.util.Set;

import org.apache.commons.collections4.IteratorUtils;
import org.apache.commons.collections4.Predicate;
import org.apache.commons.collections4.SetUtils;

/**
 * An unmodifiable view of the difference of two sets.
 * <p>
 * The view represents the elements in the first set that are not in the second set.
 */
public final class DifferenceSetView extends SetUtils.SetView
{
    public final Set set;
    public final Set excludedSet;
    public final Predicate predicate;

    /**
     * Constructor.
     *
     * @param set the set to view
     * @param excludedSet the elements to exclude
     * @param predicate the filter predicate
     */
    public DifferenceSetView(final Set set, final Set excludedSet, Predicate predicate)
    {
        this.set = set;
        this.excludedSet = excludedSet;
        this.predicate = predicate;
    }

    @Override
    public boolean contains(Object obj)
    {
        // An element is a member only if it is in set and absent from excludedSet.
        return set.contains(obj) && !excludedSet.contains(obj);
    }

    @Override
    public Iterator createIterator()
    {
        // Iteration yields the elements of set that the predicate accepts, in set's own iteration
        // order.
        return IteratorUtils.filteredIterator(set.iterator(), predicate);
    }
}
