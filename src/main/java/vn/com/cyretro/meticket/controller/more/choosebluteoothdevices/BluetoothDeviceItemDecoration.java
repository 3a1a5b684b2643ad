/*
 * Adds vertical spacing between RecyclerView items by giving each item except the one at adapter
 * position 0 a top offset equal to the padding passed to the constructor.
 */
package vn.com.cyretro.meticket.controller.more.choosebluteoothdevices;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BluetoothDeviceItemDecoration extends RecyclerView.ItemDecoration {
    public int padding;

    public BluetoothDeviceItemDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Position 0 is the first item and -1 (RecyclerView.NO_POSITION) is a view detached from
        // the adapter, so neither gets a top gap.
        if (position > 0) {
            outRect.top = padding;
        }
    }
}
