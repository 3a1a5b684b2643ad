/*
 * Handles a choice made in a bottom list dialog on the customer detail screen. An
 * OptionTypeInvoice item whose mode matches EDIT starts editing the customer, and one whose mode
 * matches DELETE starts deletion.
 */
package unnamed;

import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailFragment;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.entity.OptionTypeInvoice;

public class CustomerOptionSelectedListener implements ListBottomDialog.ISelectedListener {
    public final CustomerDetailFragment customerFragment;

    public CustomerOptionSelectedListener(CustomerDetailFragment customerFragment) {
        this.customerFragment = customerFragment;
    }

    @Override
    public void selectedItem(BaseItem baseItem) {
        try {
            // Items of any other type, and option modes other than EDIT or DELETE, fall through
            // and do nothing.
            if (baseItem instanceof OptionTypeInvoice) {
                OptionTypeInvoice optionTypeInvoice = (OptionTypeInvoice) baseItem;
                if (optionTypeInvoice.getMode() == CommonEnum.ModeOptionEnum.EDIT.getValue()) {
                    customerFragment.editCustomer();
                } else if (optionTypeInvoice.getMode() == CommonEnum.ModeOptionEnum.DELETE.getValue()) {
                    customerFragment.onDelete();
                }
            }
        } catch (Exception ex) {
            // Exceptions from the fragment calls are caught here and passed to the common handler,
            // so they do not propagate into the dialog's callback.
            MISACommon.handleException(ex);
        }
    }
}
