/*
 * Handles every option row of the invoice-detail bottom sheet with one listener. The tapped view's
 * id picks the matching TYPE_ constant; the sheet is then dismissed before that code is handed to
 * the dialog's listener. An id not in the switch returns early, before anything else happens. Any
 * exception thrown along the way goes to MISACommon.handleException instead of reaching the click
 * dispatcher.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.OptionInvoiceDetailBottomDialog;

/**
 * Maps a tapped row of OptionInvoiceDetailBottomDialog to its action code, closes the sheet and
 * reports the code to the dialog's listener.
 */
public class OptionInvoiceDetailClickListener implements View.OnClickListener {
    public final OptionInvoiceDetailBottomDialog dialog;

    public OptionInvoiceDetailClickListener(OptionInvoiceDetailBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // Runs before the switch, so it applies even to a tap whose id matches no case below.
            MISACommon.disableView(view);
            int type;
            switch (view.getId()) {
                case R.id.lnView:
                    type = OptionInvoiceDetailBottomDialog.TYPE_VIEW;
                    break;
                case R.id.lnCopy:
                    type = OptionInvoiceDetailBottomDialog.TYPE_COPY;
                    break;
                case R.id.lnHistory:
                    type = OptionInvoiceDetailBottomDialog.TYPE_HISTORY;
                    break;
                case R.id.lnSend:
                    type = OptionInvoiceDetailBottomDialog.TYPE_SEND;
                    break;
                case R.id.lnRemove:
                    type = OptionInvoiceDetailBottomDialog.TYPE_REMOVE;
                    break;
                case R.id.lnConvert:
                    type = OptionInvoiceDetailBottomDialog.TYPE_CONVERT;
                    break;
                case R.id.lnNote:
                    type = OptionInvoiceDetailBottomDialog.TYPE_NOTE;
                    break;
                case R.id.lnReplace:
                    type = OptionInvoiceDetailBottomDialog.TYPE_REPLACE;
                    break;
                case R.id.lnUpdate:
                    type = OptionInvoiceDetailBottomDialog.TYPE_UPDATE;
                    break;
                default:
                    // An unknown id leaves the sheet open and tells the listener nothing.
                    return;
            }
            // The sheet closes before the callback runs; the state-loss variant avoids the
            // exception a plain dismiss throws once the host's state has been saved.
            dialog.dismissAllowingStateLoss();
            // The listener is optional: with none set, a tap only closes the sheet.
            if (dialog.listener != null) {
                dialog.listener.onClick(type);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
