/*
 * Handles a click on a multi-choice alert list row by copying the row's new checked state into the
 * params array and then reporting the click to the checkbox listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

/**
 * Sự kiện click item
 */
public class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController.AlertParams params;
    public final AlertController.RecycleListView listView;
    public final AlertController dialog;
    public AlertItemClickListener(AlertController.AlertParams params, AlertController.RecycleListView listView, AlertController dialog) {
        this.params = params;
        this.listView = listView;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // When mCheckedItems is null the array update is skipped and only the listener is called;
        // otherwise position indexes the array, so it needs one entry per row.
        if (params.mCheckedItems != null) {
            params.mCheckedItems[position] = listView.isItemChecked(position);
        }
        // The listener gets the state read after the click, and mOnCheckboxClickListener must be
        // set because it is called without a check.
        params.mOnCheckboxClickListener.onClick(
                dialog.b,
                position,
                listView.isItemChecked(position));
    }
}
