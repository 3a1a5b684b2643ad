package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.customview.dialog.WarningNoTaxcodeDialog;

/**
 * Confirmation for saving an organisation without a tax code: on confirm the rest of the form is
 * checked without the tax code and the customer is saved.
 */
public class NoTaxCodeDialogListener implements WarningNoTaxcodeDialog.DialogListener {
    public final AddEditCustomerFragment fragment;

    public NoTaxCodeDialogListener(AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickPositive() {
        try {
            // When validateDataV2 returns false the form stays open and nothing is saved.
            if (fragment.validateDataV2()) {
                fragment.onDone();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Cancelling leaves the form open with its data, and nothing is saved.
     */
    @Override
    public void clickNegative() {
        // do nothing
    }
}
