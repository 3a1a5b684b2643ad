package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Temporary state used while laying out RecyclerView items.
 */
public class LayoutState {

    /**
     * Space still to be filled in this layout pass.
     */
    public int available;

    /**
     * Current position on the adapter to get the view.
     */
    public int currentPosition;

    /**
     * Step added to the current position after each view is taken.
     */
    public int itemDirection;

    /**
     * Direction of layout, kept apart from itemDirection, which steps the adapter position.
     */
    public int layoutDirection;

    public int endLine = 0;

    public boolean stopInFocusable;

    public boolean recycle;

    public boolean layoutEnabled = true;

    public int startLine = 0;

    /**
     * Returns true if the current position is inside the adapter's item range.
     */
    public boolean hasValidPosition(RecyclerView.State state) {
        return currentPosition >= 0 && currentPosition < state.getItemCount();
    }

    @Override
    public String toString() {
        return "LayoutState{" +
                "mAvailable=" + available +
                ", mCurrentPosition=" + currentPosition +
                ", mItemDirection=" + itemDirection +
                ", mLayoutDirection=" + layoutDirection +
                ", mStartLine=" + startLine +
                ", mEndLine=" + endLine +
                '}';
    }

    public View nextView(RecyclerView.Recycler recycler) {
        final View view = recycler.getViewForPosition(currentPosition);
        // The position moves by itemDirection after each view; e.g. from 5 with -1 the next view
        // comes from 4.
        currentPosition += itemDirection;
        return view;
    }
}
