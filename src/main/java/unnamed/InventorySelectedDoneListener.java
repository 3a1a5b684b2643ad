package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InventorySelectedFragment;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;

/**
 * Back from the chosen-items list. The lists and items were changed in place there, so the picker
 * only redraws its rows and recomputes the totals.
 */
public class InventorySelectedDoneListener implements InventorySelectedFragment.doneListener {
    public final ChooseInventoryFragment fragment;

    public InventorySelectedDoneListener(ChooseInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone(ArrayList<EInvoiceDetail> listDetail) {
        try {
            // The redraw comes before the recount. Both read the shared lists, which already hold
            // the changes, so listDetail is not used.
            fragment.adapter.notifyDataSetChanged();
            fragment.calculateTotalQuantityAndAmount();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
