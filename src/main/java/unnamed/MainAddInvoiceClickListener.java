/*
 * Handles the main screen's create-invoice tab. It opens the add-invoice screen and logs an
 * analytics event, but only when the permission check allows it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceActivity;
import vn.com.cyretro.meticket.controller.main.MainActivity;

public class MainAddInvoiceClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainAddInvoiceClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // When the check returns false, nothing is launched and no analytics event is logged.
        if (PermissionUtil.isAddInvoice(mainActivity, true)) {
            mainActivity.startActivity(new Intent(mainActivity, AddInvoiceActivity.class));
            // The event is logged after the activity start is requested, so only permitted taps
            // are counted.
            FirebaseAnalyticsCommon.logKeyEventFirebase(mainActivity, "Tab_Create_Invoice");
        }
    }
}
