package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.controller.transporttickets.adapter.LicensePlateAdapter;
import vn.com.cyretro.meticket.entity.LicensePlate;

/**
 * Click on a license plate row. The adapter's itemListener is not checked for null, so it must be
 * set before any row is tapped.
 */
public class LicenseSelectListener implements View.OnClickListener {
    public final LicensePlateAdapter.ViewHolder holder;
    public final LicensePlate licensePlate;

    public LicenseSelectListener(LicensePlateAdapter.ViewHolder holder, LicensePlate licensePlate) {
        this.holder = holder;
        this.licensePlate = licensePlate;
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the adapter at click time and receives the plate bound when
        // this listener was made.
        this.holder.adapter.itemListener.onClickSelect(this.licensePlate);
    }
}
