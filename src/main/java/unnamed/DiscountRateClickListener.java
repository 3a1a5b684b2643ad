package unnamed;

import android.os.Handler;
import android.view.View;

import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

/**
 * Tap on the discount rate field: 50 ms later the system keyboard is hidden again, since the field
 * is typed on the screen's own number pad (as InClickListener does for the in field).
 */
public class DiscountRateClickListener implements View.OnClickListener {
    public final EditInventoryDetailFragment fragment;

    public DiscountRateClickListener(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden 50 ms after the tap rather than at once, after the tap's own
        // handling has run.
        new Handler().postDelayed(new DiscountRateRunnable(fragment), 50);
    }
}
