/*
 * Adds a left gap before every item of a RecyclerView except the first, which spaces items apart
 * without an inset at the start.
 */
package vn.com.cyretro.meticket.controller.issuetickets.choosedetails;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDecoration extends RecyclerView.ItemDecoration {

    public int padding;

    public HorizontalDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Gets -1 for a view no longer in the adapter, so such views get no offset, like the first
        // item. For example, padding 16 gives items 1, 2 and so on a 16 px left inset.
        int position = parent.getChildAdapterPosition(view);
        if (position > 0) {
            outRect.left = padding;
        }
    }
}
