package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

/**
 * Back icon of the add-invoice screen: asks whether to save before leaving (no closes the screen,
 * yes saves).
 */
public class AddInvoiceBackListener implements View.OnClickListener {
    public final AddInvoiceFragment fragment;

    public AddInvoiceBackListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // Disabled so that a second tap does not open a second confirm dialog.
            MISACommon.disableView(view);
            ContextCommon.hideKeyBoard(fragment.getActivity());
            // The confirm dialog decides whether to leave, so this listener never closes the
            // screen itself.
            fragment.showDialogConfirmSave();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
