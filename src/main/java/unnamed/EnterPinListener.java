package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.customview.dialog.EnterPINEsignDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.PINSetting;

/**
 * Confirm on the PIN dialog. A PIN other than the passcode of the sign config is refused and the
 * dialog stays open. A right PIN closes the dialog and publishes; with the check box ticked the
 * passcode is no longer asked for (saved on the server and for the rest of this screen).
 */
public class EnterPinListener implements EnterPINEsignDialog.DialogListener {
    public final InvoicePublicFragment fragment;

    public final ArrayList<InvoiceEntity> list;

    public EnterPinListener(InvoicePublicFragment fragment, ArrayList<InvoiceEntity> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void clickPositive(String pin, boolean save) {
        try {
            // The compare is exact and case-sensitive. On a mismatch the toast is the only effect,
            // and the dialog stays open for another try.
            if (!MISACommon.getStringData(fragment.dataSignConfigResult.getPassCode()).equals(pin)) {
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.pin_esign_incorrect));
                return;
            }
            // Every PIN dialog on this fragment manager is dismissed, not only the one that called
            // back, so none is left over the screen.
            for (Fragment shown : fragment.getFragmentManager().getFragments()) {
                if (shown instanceof EnterPINEsignDialog) {
                    ((EnterPINEsignDialog) shown).dismiss();
                }
            }
            if (save) {
                // Clearing the flag here as well stops the rest of this screen from asking again,
                // whatever the server save does.
                fragment.dataSignConfigResult.setSignaturePassCodeRequiration(false);
                fragment.saveMisaEsignSetting(new PINSetting(pin, false));
            }
            // Publishing runs after the dismiss and the optional save, whether or not the box was
            // ticked.
            fragment.publishInvoice(list);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The PIN dialog never calls this.
     */
    @Override
    public void clickNegative() {

    }
}
