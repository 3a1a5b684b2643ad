/*
 * Tracks which children of a RecyclerView parent are hidden, so callers can use indexes that skip
 * hidden children while the parent keeps raw ones. A Bucket bitset holds one bit per raw child
 * position, and hiddenViews holds the hidden views themselves. Each add, remove and detach shifts
 * the bits at the same raw offset it passes to the Callback, which keeps bit positions aligned
 * with the parent's child order. Index arguments count visible children only unless the method
 * name says Unfiltered, and toUnfilteredIndex converts them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChildHelper {

    /**
     * Every parent operation goes through this callback; the helper holds no ViewGroup reference.
     */
    public final Callback callback;

    /**
     * Bit i set means raw child i is hidden.
     */
    public final Bucket bucket;

    /**
     * Views in the order they were hidden. The enter and leave callbacks fire as views join and
     * leave this list.
     */
    public final List<View> hiddenViews;

    public ChildHelper(Callback callback) {
        this.callback = callback;
        bucket = new Bucket();
        hiddenViews = new ArrayList<View>();
    }

    /**
     * An index of -1 makes addViewAt append after every raw child.
     */
    public void addView(View child, boolean hidden) {
        addViewAt(child, -1, hidden);
    }

    public interface Callback {

        int getChildCount();

        View getChildAt(int offset);

        void onEnteredHiddenState(View child);

        void attachViewToParent(View child, int index);

        void attachViewWithParams(View child, int index, ViewGroup.LayoutParams params);

        int indexOfChild(View view);

        void removeAllViews();

        void detachViewFromParent(int offset);

        RecyclerView.ViewHolder getChildViewHolder(View view);

        void removeViewAt(int index);

        void onLeftHiddenState(View child);
    }

    public final void addToHidden(View child) {
        hiddenViews.add(child);
        callback.onEnteredHiddenState(child);
    }

    public View getChildAt(int index) {
        final int offset = toUnfilteredIndex(index);
        return callback.getChildAt(offset);
    }

    /**
     * Guesses that the raw index equals the filtered index, then corrects the guess by the gap
     * between the wanted index and the guess minus the hidden children before it. This repeats
     * until the gap is zero. Example with [H, A, B], H hidden, filtered 1: guess 1 has 1 hidden
     * before it (gap 1), guess 2 has 1 hidden before it (gap 0), bit 2 is clear, so the result is
     * 2. Returns -1 for negative input or when the guess passes the child count.
     */
    public final int toUnfilteredIndex(int filteredIndex) {
        if (filteredIndex < 0) {
            return -1;
        }
        final int childCount = callback.getChildCount();
        int unfilteredIndex = filteredIndex;

        while (unfilteredIndex < childCount) {
            final int hiddenCount = bucket.countOnesBefore(unfilteredIndex);
            final int diff = filteredIndex - (unfilteredIndex - hiddenCount);
            if (diff == 0) {
                // The gap can reach zero on a hidden child. In [A, H, B], filtered 1 lands on H at
                // 1, so the loop steps on to B at 2.
                while (bucket.get(unfilteredIndex)) {
                    unfilteredIndex++;
                }
                return unfilteredIndex;
            }
            unfilteredIndex += diff;
        }
        return -1;
    }

    public void removeView(View view) {
        final int index = callback.indexOfChild(view);
        if (index < 0) {
            return;
        }
        // The bit is dropped whether or not it was set, so later bits shift with the parent's
        // children. The view leaves the hidden list only if it was hidden.
        if (bucket.remove(index)) {
            removeFromHiddenList(view);
        }
        callback.removeViewAt(index);
    }

    public void removeViewAt(int index) {
        // The filtered index is converted first, and both the bit and the parent child are then
        // removed at that raw offset.
        final int offset = toUnfilteredIndex(index);
        final View view = callback.getChildAt(offset);
        if (view == null) {
            return;
        }
        if (bucket.remove(offset)) {
            removeFromHiddenList(view);
        }
        callback.removeViewAt(offset);
    }

    /**
     * Only the bit and the list entry change; the view stays attached at the same raw position.
     * Throws if the view is not a child or was not hidden.
     */
    public void unhideView(View view) {
        final int index = callback.indexOfChild(view);
        if (index < 0) {
            throw new IllegalArgumentException("view is not a child, cannot hide " + view);
        }
        if (!bucket.get(index)) {
            throw new RuntimeException("trying to unhide a view that was not hidden" + view);
        }
        bucket.clear(index);
        removeFromHiddenList(view);
    }

    /**
     * Returns whether the view was listed, and the leave callback fires only in that case.
     */
    public final boolean removeFromHiddenList(View view) {
        if (hiddenViews.remove(view)) {
            callback.onLeftHiddenState(view);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return bucket.toString() + ", hidden list:" + hiddenViews.size();
    }

    /**
     * A negative index appends after every raw child, hidden ones included. Otherwise the new
     * child goes just before the visible child now at that index. The bit is inserted at the same
     * offset passed to the parent, so both shift together.
     */
    public void addViewAt(View child, int index, boolean hidden) {
        final int offset;
        if (index < 0) {
            offset = callback.getChildCount();
        } else {
            offset = toUnfilteredIndex(index);
        }
        bucket.insert(offset, hidden);
        if (hidden) {
            addToHidden(child);
        }
        callback.attachViewToParent(child, offset);
    }

    /**
     * Scans the hidden views for one whose holder is still at the given layout position and is
     * neither invalid nor removed. Returns null if there is none.
     */
    public View findHiddenNonRemovedView(int position) {
        final int count = hiddenViews.size();
        for (int i = 0; i < count; i++) {
            final View view = hiddenViews.get(i);
            RecyclerView.ViewHolder holder = callback.getChildViewHolder(view);
            if (holder.getLayoutPosition() == position
                    && !holder.isInvalid()
                    && !holder.isRemoved()) {
                return view;
            }
        }
        return null;
    }

    /**
     * Clears every bit and fires the leave callback for each hidden view from last to first, then
     * empties the parent.
     */
    public void removeAllViewsUnfiltered() {
        bucket.reset();
        for (int i = hiddenViews.size() - 1; i >= 0; i--) {
            callback.onLeftHiddenState(hiddenViews.get(i));
            hiddenViews.remove(i);
        }
        callback.removeAllViews();
    }

    public boolean isHidden(View view) {
        return hiddenViews.contains(view);
    }

    public View getUnfilteredChildAt(int index) {
        return callback.getChildAt(index);
    }

    /**
     * A view that is no longer a child is dropped from the hidden list and reported as removed. A
     * hidden child is removed from the bits, the list and the parent. A visible child is left
     * alone and false is returned.
     */
    public boolean removeViewIfHidden(View view) {
        final int index = callback.indexOfChild(view);
        if (index == -1) {
            removeFromHiddenList(view);
            return true;
        }
        if (bucket.get(index)) {
            bucket.remove(index);
            removeFromHiddenList(view);
            callback.removeViewAt(index);
            return true;
        }
        return false;
    }

    public void addViewWithParams(View child, int index, ViewGroup.LayoutParams layoutParams,
                           boolean hidden) {
        final int offset;
        if (index < 0) {
            offset = callback.getChildCount();
        } else {
            offset = toUnfilteredIndex(index);
        }
        bucket.insert(offset, hidden);
        if (hidden) {
            addToHidden(child);
        }
        callback.attachViewWithParams(child, offset, layoutParams);
    }

    /**
     * Hidden children have no filtered index. For visible ones the hidden children before them are
     * subtracted: in [H, A, B], B at raw 2 gives 2 - 1 = 1.
     */
    public int indexOfChild(View view) {
        final int index = callback.indexOfChild(view);
        if (index == -1) {
            return -1;
        }
        if (bucket.get(index)) {
            return -1;
        }
        return index - bucket.countOnesBefore(index);
    }

    public int getUnfilteredChildCount() {
        return callback.getChildCount();
    }

    public int getChildCount() {
        // Relies on the hidden list matching the set bits.
        return callback.getChildCount() - hiddenViews.size();
    }

    /**
     * The bit at the raw offset is removed so the bits stay aligned after the detach; the hidden
     * list is not touched here.
     */
    public void detachViewAt(int index) {
        final int offset = toUnfilteredIndex(index);
        bucket.remove(offset);
        callback.detachViewFromParent(offset);
    }

    public void hideView(View view) {
        final int index = callback.indexOfChild(view);
        if (index < 0) {
            throw new IllegalArgumentException("view is not a child, cannot hide " + view);
        }
        // Hiding marks the child in place, so its raw index does not change.
        bucket.set(index);
        addToHidden(view);
    }

    /**
     * Growable bitset of 64-bit words chained through next. Any index at or above 64 recurses into
     * next with 64 subtracted.
     */
    static class Bucket {
        public long bits = 0;
        public Bucket next;

        public Bucket() {
        }

        public void set(int index) {
            if (index >= Long.SIZE) {
                ensureNext();
                next.set(index - Long.SIZE);
            } else {
                bits |= 1L << index;
            }
        }

        public final void ensureNext() {
            if (next == null) {
                next = new Bucket();
            }
        }

        public void clear(int index) {
            if (index >= Long.SIZE) {
                if (next != null) {
                    next.clear(index - Long.SIZE);
                }
            } else {
                bits &= ~(1L << index);
            }
        }

        public boolean get(int index) {
            if (index >= Long.SIZE) {
                // Reading past the current word creates the next word, so reads can lengthen the
                // chain.
                ensureNext();
                return next.get(index - Long.SIZE);
            } else {
                return (bits & (1L << index)) != 0;
            }
        }

        public void reset() {
            bits = 0;
            if (next != null) {
                next.reset();
            }
        }

        /**
         * Shifts the bits at and above index up by one, writes value at index, and carries the old
         * bit 63 into index 0 of the next word. Example: inserting true at 1 into 0b101 keeps 0b1,
         * shifts 0b100 to 0b1000, and gives 0b1011.
         */
        public void insert(int index, boolean value) {
            if (index >= Long.SIZE) {
                ensureNext();
                next.insert(index - Long.SIZE, value);
            } else {
                final boolean lastBit = (bits & (1L << (Long.SIZE - 1))) != 0;
                final long mask = (1L << index) - 1;
                final long before = bits & mask;
                final long after = ((bits & ~mask)) << 1;
                bits = before | after;
                if (value) {
                    set(index);
                } else {
                    clear(index);
                }
                // The carry is passed on whenever a next word exists, even when it is false, so
                // every later word shifts too.
                if (lastBit || next != null) {
                    ensureNext();
                    next.insert(0, lastBit);
                }
            }
        }

        /**
         * Returns the removed bit and shifts the higher bits down by one. Because the bit is
         * cleared first, the rotate always brings a zero into bit 63. Bit 0 of next then fills
         * that position, and next shifts down in turn.
         */
        public boolean remove(int index) {
            if (index >= Long.SIZE) {
                ensureNext();
                return next.remove(index - Long.SIZE);
            } else {
                final long mask = (1L << index);
                final boolean value = (bits & mask) != 0;
                bits &= ~mask;
                final long mask2 = mask - 1;
                final long before = bits & mask2;
                final long after = Long.rotateRight(bits & ~mask2, 1);
                bits = before | after;
                if (next != null) {
                    if (next.get(0)) {
                        set(Long.SIZE - 1);
                    }
                    next.remove(0);
                }
                return value;
            }
        }

        /**
         * Adds all set bits of the words before index's word to the masked bits of that word.
         * Example: bits 0b1011 with index 3 counts bits 0 and 1, giving 2.
         */
        public int countOnesBefore(int index) {
            if (next == null) {
                if (index >= Long.SIZE) {
                    return Long.bitCount(bits);
                }
                return Long.bitCount(bits & ((1L << index) - 1));
            }
            if (index < Long.SIZE) {
                return Long.bitCount(bits & ((1L << index) - 1));
            } else {
                return next.countOnesBefore(index - Long.SIZE) + Long.bitCount(bits);
            }
        }

        @Override
        public String toString() {
            // The highest word prints first, with xx between words.
            return next == null ? Long.toBinaryString(bits)
                    : next.toString() + "xx" + Long.toBinaryString(bits);
        }
    }
}
