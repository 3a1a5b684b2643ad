/*
 * Completes an invoice removal request through its progress dialog. On success it logs the
 * "Remove_Invoice_Success" analytics event and shows the dialog's done state. A failed result, a
 * transport error or an exception dismisses the dialog instead.
 */
package unnamed;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.RemoveInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class RemoveInvoiceResponse extends MeInvoiceService.OnResponse {

    public final RemoveInvoiceFragment fragment;
    public final CustomProgressDialog dialog;

    public RemoveInvoiceResponse(RemoveInvoiceFragment fragment, CustomProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(Throwable e) {
        try {
            this.dialog.dismiss();
        } catch (Exception e1) {
            // A failure while dismissing is reported through handleException and not rethrown.
            MISACommon.handleException(e1);
        }

    }

    @Override
    public <T> void onResponse(T responseBase) {
        try {
            ResultEntityBase result = (ResultEntityBase) responseBase;
            // A null reply throws on isSuccess; the catch below reports it and still dismisses the
            // dialog.
            if (result.isSuccess()) {
                FirebaseAnalyticsCommon.logKeyEventFirebase(this.fragment.getContext(), "Remove_Invoice_Success");
                this.dialog.showDoneStatus();
            } else {
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            this.dialog.dismiss();
        }
    }
}
