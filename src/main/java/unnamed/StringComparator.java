/*
 * Orders strings lexicographically by String.compareTo, which compares UTF-16 code units.
 */
package unnamed;

import java.util.Comparator;

public final class StringComparator implements Comparator<String> {

    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
