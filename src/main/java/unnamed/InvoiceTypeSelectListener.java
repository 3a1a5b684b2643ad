/*
 * Applies the update type chosen on the add-invoice screen. When the chosen type differs from the
 * invoice's current one, it stores the new type and shows its label in edUpdateType. Moving from
 * type 0 or 1 to type 2 also empties the detail list and recalculates the total. Errors go to
 * handleException.
 */
package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;
import vn.com.cyretro.meticket.entity.SelectItem;
import vn.com.cyretro.meticket.enums.UpdateInvoiceType;

public class InvoiceTypeSelectListener implements SelectItemFragment.ISelectItemListener {
    public final AddInvoiceFragment fragment;

    public InvoiceTypeSelectListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(SelectItem item) {
        try {
            int oldValue = fragment.invoiceEntity.getTypeChangeInvoice();
            int newValue = item.getType();
            // Choosing the type already set changes nothing, so the detail list is kept.
            if (newValue != oldValue) {
                if ((oldValue == 0 || oldValue == 1) &&
                        newValue == 2) {
                    // The list is emptied before calculateTotalAmount runs, so the total reflects
                    // no detail rows.
                    fragment.inventoryDetailAdapter.setData(new ArrayList<>());
                    fragment.calculateTotalAmount();
                }
                fragment.invoiceEntity.setTypeChangeInvoice(newValue);
                fragment.edUpdateType.setContent(UpdateInvoiceType.getStringByType(fragment.getActivity(),newValue));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
