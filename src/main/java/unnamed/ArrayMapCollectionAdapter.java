/*
 * Adapts an androidx ArrayMap to the MapCollectionBase operations. It reads the map's internal
 * array and size field directly for lookups by index, and passes the other calls on to the map
 * itself.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Map;

public class ArrayMapCollectionAdapter extends MapCollectionBase {
    public final ArrayMap map;

    public ArrayMapCollectionAdapter(ArrayMap map) {
        this.map = map;
    }

    // Keys and values are stored interleaved: index 0 is the key, 1 the value
    @Override
    public Object getEntry(int index, int offset) {
        Object[] array = this.map.mArray;
        // For example, the value (offset 1) of entry 2 is at (2 << 1) + 1 = 5.
        return array[(index << 1) + offset];
    }

    @Override
    public Map toMap() {
        // Returns the wrapped map itself, so a change made through either one is seen by both.
        return this.map;
    }

    @Override
    public int indexOfKey(Object key) {
        return this.map.indexOfKey(key);
    }

    @Override
    public int indexOfValue(Object value) {
        return this.map.indexOfValue(value);
    }

    @Override
    public void put(Object key, Object value) {
        this.map.put(key, value);
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public int size() {
        // Reads the map's mSize field directly instead of calling size().
        return this.map.mSize;
    }

    @Override
    public void removeAt(int index) {
        this.map.removeAt(index);
    }

    @Override
    public Object setValueAt(int index, Object value) {
        return this.map.setValueAt(index, value);
    }
}
