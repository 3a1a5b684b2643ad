package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment;
import vn.com.cyretro.meticket.customview.dialog.WarningNoTaxcodeDialog;

/**
 * Confirm dialog for an organization without a tax code: confirming saves the customer anyway;
 * cancelling keeps the screen open.
 */
public class EditCustomerNoTaxCodeListener implements WarningNoTaxcodeDialog.DialogListener {
    public final EditCustomerInfoFragment fragment;

    public EditCustomerNoTaxCodeListener(EditCustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickPositive() {
        try {
            // Confirming goes straight to onSave; its exceptions go to handleException.
            fragment.onSave();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void clickNegative() {

    }
}
