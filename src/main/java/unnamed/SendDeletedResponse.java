/*
 * Callback handed to MeInvoiceService for the removal-notice e-mail. It works only through the
 * InvoiceSendFragment's progressDialog, which must already exist when the reply arrives, and it
 * ends that dialog on every path: the done state on success, otherwise a dismiss.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSendFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of e-mailing an invoice's removal notice: success shows the done state, whose listener
 * closes the screen; anything else only closes the progress dialog.
 */
public class SendDeletedResponse extends MeInvoiceService.OnResponse {
    public final InvoiceSendFragment fragment;

    public SendDeletedResponse(InvoiceSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // A reply of any other type throws here, and the catch below dismisses the dialog
            // instead.
            ResultEntityBase result = (ResultEntityBase) response;
            if (result != null && result.isSuccess()) {
                fragment.progressDialog.showDoneStatus();
            } else {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // The null check keeps the catch from throwing again when the dialog was never
            // created.
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable ex) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
