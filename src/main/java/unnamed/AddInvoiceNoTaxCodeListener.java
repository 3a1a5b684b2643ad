package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.dialog.WarningNoTaxcodeDialog;

/**
 * Confirm dialog for a customer without a tax code: confirming goes on with the save that validate
 * stopped; cancelling leaves the invoice unsaved.
 */
public class AddInvoiceNoTaxCodeListener implements WarningNoTaxcodeDialog.DialogListener {
    public final AddInvoiceFragment fragment;

    public AddInvoiceNoTaxCodeListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickPositive() {
        try {
            // A failure in the save is handled here so the dialog callback does not throw.
            fragment.onSave();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Nothing was sent yet, so cancelling needs no rollback and the form stays as it is.
     */
    @Override
    public void clickNegative() {

    }
}
