/*
 * Handles the service reply to a replace-invoice request from AddInvoiceFragment. On a failed or
 * empty result the progress dialog is dismissed. On success an analytics event is logged. Then, if
 * isSaveAndPublish is not set, the done status is shown. If it is set, the returned invoice is
 * parsed, OnReplaceInvoiceDone is posted and callServiceGetSignConfig continues with that invoice.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.event.OnReplaceInvoiceDone;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class ReplaceInvoiceResponse extends MeInvoiceService.OnResponse {
    public final AddInvoiceFragment fragment;

    public ReplaceInvoiceResponse(AddInvoiceFragment addInvoiceFragment) {
        this.fragment = addInvoiceFragment;
    }

    @Override // vn.com.cyretro.meticket.service.MeInvoiceService.OnResponse
    public <T> void onResponse(T result) {
        InvoiceEntity invoiceEntity = null;
        try {
            ResultEntityBase resultEntityBase = (ResultEntityBase) result;
            // A null result, isSuccess() being false, or empty data all end the same way: the
            // dialog is dismissed and no analytics event is logged.
            if (resultEntityBase == null || !resultEntityBase.isSuccess() || MISACommon.isNullOrEmpty(resultEntityBase.getData())) {
                this.fragment.progressDialog.dismiss();
                return;
            }
            FirebaseAnalyticsCommon.logKeyEventFirebase(this.fragment.getContext(), "Replace_Invoice_Success");
            // Without the publish flag the flow stops at the success status, and the response data
            // is never parsed.
            if (!this.fragment.isSaveAndPublish) {
                this.fragment.progressDialog.showDoneStatus();
                return;
            }
            // A parse failure is handled here and leaves invoiceEntity null. That falls through to
            // showDoneStatus, so the outer catch does not dismiss the dialog.
            try {
                invoiceEntity = MISACommon.convertJsonToObject(resultEntityBase.getData(), InvoiceEntity.class);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            if (invoiceEntity != null) {
                // The event is posted before callServiceGetSignConfig, so subscribers hear of the
                // replacement even if that call throws.
                EventBus.getDefault().post(new OnReplaceInvoiceDone());
                this.fragment.callServiceGetSignConfig(invoiceEntity);
                return;
            }
            this.fragment.progressDialog.showDoneStatus();
        } catch (Exception e2) {
            MISACommon.handleException(e2);
            // The null check keeps the catch block from throwing again when no dialog exists.
            if (this.fragment.progressDialog != null) {
                this.fragment.progressDialog.dismiss();
            }
        }
    }

    @Override // vn.com.cyretro.meticket.service.MeInvoiceService.OnResponse
    public void onError(Throwable error) {
        try {
            if (this.fragment.progressDialog != null) {
                this.fragment.progressDialog.dismiss();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
