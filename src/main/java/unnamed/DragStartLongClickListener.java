/*
 * Forwards long clicks to a DragStartHelper, whose boolean result tells the view whether the long
 * click was consumed.
 */
package unnamed;

import android.view.View;

import androidx.core.view.DragStartHelper;

public class DragStartLongClickListener implements View.OnLongClickListener {
    public final DragStartHelper helper;

    public DragStartLongClickListener(DragStartHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onLongClick(View v) {
        return helper.onLongClick(v);
    }
}
