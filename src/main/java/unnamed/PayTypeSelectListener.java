/*
 * Receives the item picked in a selection list and writes its value into the add-invoice
 * fragment's payment type field, passing any exception to the common handler.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;
import vn.com.cyretro.meticket.entity.SelectItem;

public class PayTypeSelectListener implements SelectItemFragment.ISelectItemListener {
    public final AddInvoiceFragment f;

    public PayTypeSelectListener(AddInvoiceFragment f) {
        this.f = f;
    }

    @Override
    public void onSelected(SelectItem selectItem) {
        try {
            f.edPayType.setContent(selectItem.getValue());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
