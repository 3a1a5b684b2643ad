/*
 * Handles the server reply to creating an inventory item on the add/edit item form, working only
 * through the form's progressDialog. A successful ResultEntityBase logs an analytics event and
 * switches the dialog to done. A failed or null reply, a cast failure or a transport error closes
 * the dialog instead.
 */
package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of InventoryItem/Insert. On success the progress dialog switches to its done state, whose
 * done listener hands the new item on; a failure carrying data means the code is taken.
 */
public class AddInventoryCallback extends MeInvoiceService.OnResponse {
    public final AddEditInventoryItemFragment fragment;

    public AddInventoryCallback(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            // A null reply is not an error here; it falls into the else branch and is handled like
            // a rejected insert.
            if (result != null && result.isSuccess()) {
                FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Create_Inventory_Success");
                fragment.progressDialog.showDoneStatus();
            } else {
                fragment.progressDialog.dismiss();
                // The duplicate-code toast needs a failed reply with non-empty data. A failure
                // with no data just closes the dialog without a message.
                if (result != null && !result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                    ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.inventory_item_code_exist));
                }
            }
        } catch (Exception e) {
            // This catches, among others, a reply of the wrong type failing the cast above. The
            // dialog is closed here too so the form stays usable.
            MISACommon.handleException(e);
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            // Network failures show no toast; the dialog is only dismissed.
            fragment.progressDialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
