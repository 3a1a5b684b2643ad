/*
 * Click handler for the save-invoice popup: logs an analytics event for the tapped row and reports
 * the choice to the popup's listener.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.customview.popup.PopupSaveInvoice;

public class SaveInvoiceClickListener implements View.OnClickListener {
    public final PopupSaveInvoice popup;

    public SaveInvoiceClickListener(PopupSaveInvoice popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Save passes 0 and save-and-publish passes 1; taps on any other view id do nothing.
        switch (view.getId()) {
            case R.id.lnSave:
                // The event is logged before the listener runs.
                FirebaseAnalyticsCommon.logKeyEventFirebase(this.popup.context, "Create_Invoice_Save");
                this.popup.listener.onClick(0);
                break;
            case R.id.lnSaveAndPublish:
                FirebaseAnalyticsCommon.logKeyEventFirebase(this.popup.context, "Create_Invoice_SaveAndPublish");
                this.popup.listener.onClick(1);
                break;
            default:
                break;
        }
    }
}
