package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceActivity;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;

/**
 * "Add items" rows of the add-invoice screen: opens the item picker for the current template. For
 * an adjustment (update mode, or editing an adjustment invoice) the picker gets the change type,
 * so type 2 (information-only change) picks lines without prices.
 */
public class AddInvoiceInventoryClickListener implements View.OnClickListener {
    public final AddInvoiceFragment fragment;

    public AddInvoiceInventoryClickListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            ContextCommon.hideKeyBoard(fragment.getActivity());
            // addInventoryDoneListener of the add screen receives the lines picked.
            ChooseInventoryFragment chooseInventoryFragment = ChooseInventoryFragment.newInstance(fragment.templateEntity, fragment.addInventoryDoneListener);
            // invoiceEntity must be non-null whenever isUpdate or isEdit is true, because it is
            // read here without a check.
            if (fragment.isUpdate || (fragment.isEdit && fragment.invoiceEntity.getEInvoiceStatus() == 4)) {
                // The change type is set before the picker is added, so the picker has it from its
                // first display.
                chooseInventoryFragment.setUpdateType(fragment.invoiceEntity.getTypeChangeInvoice());
            }
            ((AddInvoiceActivity) fragment.getActivity()).addFragment(chooseInventoryFragment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
