package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;

/**
 * Warning about an invalid tax code (prompt mode): yes saves the customer as entered; no keeps
 * the screen open.
 */
public class EditCustomerWarningTaxCodeListener implements DialogYesNo.DialogListener {
    public final EditCustomerInfoFragment fragment;

    public EditCustomerWarningTaxCodeListener(EditCustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickPositive() {
        try {
            // Yes goes straight to onSave; its exceptions go to handleException.
            fragment.onSave();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void clickNegative() {

    }
}
