/*
 * Orders by the first comparator and, on a tie, by the second one with its arguments swapped,
 * which reverses the second comparator's order.
 */
package unnamed;

import java.util.Comparator;

public final class ThenComparator<T> implements Comparator<T> {
	public final Comparator first;
	public final Comparator second;

	public ThenComparator(Comparator first, Comparator second) {
		this.first = first;
		this.second = second;
	}

	@Override
	@SuppressWarnings({"unchecked", "cast"})
	public final int compare(T left, T right) {
		int result = this.first.compare(left, right);
		return result != 0 ? result : this.second.compare(right, left);
	}

}
