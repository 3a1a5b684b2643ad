package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.base.MISASpinner;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Click on a spinner row: the row becomes the selected position, the listener gets the item and
 * its position, and the popup closes.
 */
public class SpinnerItemClickListener implements View.OnClickListener {
    public final MISASpinner.Adapter adapter;
    public final int position;

    public SpinnerItemClickListener(MISASpinner.Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            MISASpinner spinner = adapter.spinner;
            // The selection is stored and the list redrawn before the listener runs.
            spinner.setPositionSelected(position);
            adapter.notifyDataSetChanged();
            if (adapter.listener != null) {
                // A position past the end of mCollection throws here and is caught below.
                adapter.listener.onItemSelected(spinner.mCollection.get(position), position);
            }
            // Dismiss comes last, so if anything above throws, the popup stays open.
            spinner.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
