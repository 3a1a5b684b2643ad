/*
 * Handles the cancel button of the save-and-publish confirmation dialog on the add-invoice
 * fragment.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

public class CancelSaveAndPublishListener implements DialogInterface.OnClickListener{
    public final  AddInvoiceFragment addInvoiceFragment;
    public CancelSaveAndPublishListener(  AddInvoiceFragment addInvoiceFragment) {
        this.addInvoiceFragment = addInvoiceFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // The flag is cleared before processDone runs, so processDone sees a plain save rather
        // than save-and-publish.
        addInvoiceFragment.isSaveAndPublish = false;
        addInvoiceFragment.processDone();
    }
}
