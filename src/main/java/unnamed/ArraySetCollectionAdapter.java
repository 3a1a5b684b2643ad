/*
 * Adapts an androidx ArraySet to the MapCollectionBase element operations, so set contents can be
 * read, searched, added and removed through that interface. The map-only operations, getMap and
 * setElement, throw UnsupportedOperationException.
 */
package unnamed;

import androidx.collection.ArraySet;

import java.util.Map;

public class ArraySetCollectionAdapter extends MapCollectionBase {
	public final  ArraySet set;

	public ArraySetCollectionAdapter ( ArraySet set ){
		super();
		this.set = set;
	}

	@Override
	public Object getElement(int offset, int index) {
		// Reads the set's backing array directly at offset; the index argument is not used.
		return set.mArray[offset];
	}

	@Override
	public int indexOfElement(Object o) {
		return set.indexOf(o);
	}

	@Override
	public Map getMap() {
		throw new UnsupportedOperationException("not a map");
	}

	@Override
	public void addElement(Object e, Object value) {
		// The value argument is dropped; only the element is added to the set.
		set.add(e);
	}

	@Override
	public Object setElement(int offset, Object value) {
		throw new UnsupportedOperationException("not a map");
	}

	@Override
	public void removeElementAt(int offset) {
		set.removeAt(offset);
	}

	@Override
	public int size() {
		return set.mSize;
	}

	@Override
	public int indexOf(Object o) {
		return set.indexOf(o);
	}

	@Override
	public void clearElements() {
		set.clear();
	}
}
