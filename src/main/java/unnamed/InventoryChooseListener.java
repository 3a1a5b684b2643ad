/*
 * Receives items picked in the inventory chooser and appends them to the invoice form's item list
 * after logging an analytics event. If the list then holds anything, the item section is shown,
 * the add prompt hidden and the total recalculated; the adapter refresh and help check run either
 * way.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;

public class InventoryChooseListener implements ChooseInventoryFragment.ChooseInventoryListener {
    public final AddInvoiceFragment fragment;

    public InventoryChooseListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone(ArrayList<EInvoiceDetail> data) {
        try {
            FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Create_Invoice_AddItem_Success");
            fragment.inventoryDetailAdapter.getData().addAll(data);
            // The check covers the whole list, so an empty pick still shows the section when
            // earlier items exist.
            if (!fragment.inventoryDetailAdapter.getData().isEmpty()) {
                fragment.lnInventoryDetail.setVisibility(View.VISIBLE);
                fragment.showAddInventory(false);
                fragment.calculateTotalAmount();
            }
            fragment.inventoryDetailAdapter.notifyDataSetChanged();
            fragment.checkDisplaySecondHelp();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
