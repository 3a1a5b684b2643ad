// Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe), which isn't served: only what
// the app's own code uses.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.util.Attributes;

/**
 * RecyclerView adapter whose rows hold a SwipeLayout. Subclasses call mItemManger.bindView in
 * onBindViewHolder, so that a recycled row shows the open or closed state of the position it now
 * shows, and in Single mode opening one row closes the others.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    /**
     * Id of the SwipeLayout inside the row at this position.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }
}
