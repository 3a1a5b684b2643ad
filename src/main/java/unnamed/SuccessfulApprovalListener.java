package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.customview.dialog.SuccessfulApprovalDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * "Publish" on the approval success dialog: the dialog closes (it does not close itself) and the
 * publishing goes on, through the PIN dialog when the sign config asks for a passcode.
 */
public class SuccessfulApprovalListener implements SuccessfulApprovalDialog.DialogListener {
    public final InvoicePublicFragment fragment;

    public final ArrayList<InvoiceEntity> list;

    public SuccessfulApprovalListener(InvoicePublicFragment fragment, ArrayList<InvoiceEntity> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void clickPositive() {
        try {
            // Every SuccessfulApprovalDialog found is dismissed, because the dialog does not close
            // itself on publish. If the fragment is detached, this throws and nothing is
            // published.
            for (Fragment shown : fragment.getFragmentManager().getFragments()) {
                if (shown instanceof SuccessfulApprovalDialog) {
                    ((SuccessfulApprovalDialog) shown).dismiss();
                }
            }
            // A missing sign config counts as no passcode, so publishing goes straight on.
            if (fragment.dataSignConfigResult != null && fragment.dataSignConfigResult.isNeedEnterPasscode()) {
                fragment.showDialogEnterPIN(list);
            } else {
                fragment.publishInvoice(list);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The dialog never calls this; its close icon only dismisses it.
     */
    @Override
    public void clickNegative() {

    }
}
