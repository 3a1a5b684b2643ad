package unnamed;

import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;

/**
 * Warning about an invalid tax code (setting "validate and ask"): the positive button saves the
 * customer anyway, the negative one goes back to the form.
 */
public class WarningTaxCodeDialogListener implements DialogYesNo.DialogListener {
    public final AddEditCustomerFragment fragment;

    public WarningTaxCodeDialogListener(AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickPositive() {
        // Saves even though the tax code failed validation; the warning does not block.
        fragment.onDone();
    }

    /**
     * The form stays open so the tax code can still be corrected.
     */
    @Override
    public void clickNegative() {
        // do nothing
    }
}
