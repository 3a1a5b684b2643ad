/*
 * Handles the close icon of the HSM signing error dialog by disabling the icon and dismissing the
 * dialog.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.DialogErrorHsmESign;

/**
 * Close icon of DialogErrorHsmESign, the only way to close it.
 */
public class DialogErrorHsmESignCloseListener implements View.OnClickListener {
    public final DialogErrorHsmESign dialog;

    public DialogErrorHsmESignCloseListener(DialogErrorHsmESign dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // dismissAllowingStateLoss still closes the dialog after the host's state has been
            // saved, where plain dismiss would throw.
            dialog.dismissAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
