package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.customview.dialog.AwaitingApprovalDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * Recheck button of the waiting dialog: asks the server whether the device registered by
 * genRequestAddEsign has been approved.
 */
public class AwaitingApprovalListener implements AwaitingApprovalDialog.DialogListener {
    public final InvoicePublicFragment fragment;

    public final ArrayList<InvoiceEntity> list;

    /**
     * Passed unchanged to checkEsignApproveStatus along with list.
     */
    public final boolean showProcess;

    public AwaitingApprovalListener(InvoicePublicFragment fragment, ArrayList<InvoiceEntity> list, boolean showProcess) {
        this.fragment = fragment;
        this.list = list;
        this.showProcess = showProcess;
    }

    @Override
    public void clickPositive() {
        try {
            // A new check-status request is built on every tap. The same invoices and flag go
            // along so a successful check can publish them.
            fragment.checkEsignApproveStatus(fragment.genRequestCheckStatus(), list, showProcess);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The waiting dialog has no negative button.
     */
    @Override
    public void clickNegative() {

    }
}
