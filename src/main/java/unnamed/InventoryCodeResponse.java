/*
 * Handles the server reply for an inventory item code. On success the returned data goes into the
 * fragment's code field; on error or exception the fragment's progress dialog is closed.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InventoryCodeResponse extends MeInvoiceService.OnResponse {
    public final AddEditInventoryItemFragment fragment;

    public InventoryCodeResponse(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        try {
            // The dialog is closed only if one exists, and a failure while closing it is handled
            // rather than rethrown.
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e1) {
            MISACommon.handleException(e1);
        }
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // Dismissed before the result is inspected, so the dialog closes whether or not the
            // call succeeded.
            fragment.progressDialog.dismiss();
            // The generic reply is cast to ResultEntityBase; a reply of another type throws
            // ClassCastException, which lands in the catch below.
            ResultEntityBase resultEntityBase = (ResultEntityBase) response;
            // A null or unsuccessful result leaves the code field unchanged; on success the data
            // passes through getStringData before display.
            if (resultEntityBase != null && resultEntityBase.isSuccess()) {
                fragment.edCode.setContent(MISACommon.getStringData(resultEntityBase.getData()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }
    }
}
