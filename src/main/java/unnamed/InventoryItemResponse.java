/*
 * Reacts to the save reply for an inventory item on its add/edit screen. A successful result logs
 * an analytics event and switches the progress dialog to its done state. Any other outcome
 * dismisses the dialog.
 */
package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InventoryItemResponse extends MeInvoiceService.OnResponse {

    public final AddEditInventoryItemFragment fragment;

    public InventoryItemResponse(AddEditInventoryItemFragment addEditInventoryItemFragment) {
        fragment = addEditInventoryItemFragment;
    }

    @Override
    public void onError(Throwable e) {
        try {
            fragment.progressDialog.dismiss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public <T> void onResponse(T t) {
        try {
            ResultEntityBase base = (ResultEntityBase) t;
            if (base != null && base.isSuccess()) {
                FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Update_Inventory_Success");
                fragment.progressDialog.showDoneStatus();
            } else {
                fragment.progressDialog.dismiss();
                // A failed result that still carries data is reported with the duplicate-code
                // toast. A failure with empty data, or a null result, just closes the dialog.
                if (base != null && !base.isSuccess() && !MISACommon.isNullOrEmpty(base.getData())) {
                    ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.inventory_item_code_exist));
                }
            }
        } catch (Exception ex) {
            // If anything in handling throws, the progress dialog is still dismissed so it does
            // not stay on screen.
            MISACommon.handleException(ex);
            fragment.progressDialog.dismiss();
        }
    }
}
