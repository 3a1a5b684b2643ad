/*
 * Handles the reply to saving an adjustment invoice and branches on the fragment's
 * isSaveAndPublish flag. A failed or empty reply dismisses the progress dialog, and a plain save
 * moves the dialog to its done state. A save-and-publish parses the saved invoice from the reply
 * and passes it to callServiceGetSignConfig for signing.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.event.OnUpdateInvoiceDone;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Reply to SAInvoice/AuditInvoice (adjustment invoice). Ends like the replace reply: the dialog is
 * dismissed on failure, shows its done state on a plain save, or hands the saved invoice to
 * callServiceGetSignConfig for save-and-publish.
 */
public class AuditInvoiceResponseHandler extends MeInvoiceService.OnResponse {
    public final AddInvoiceFragment fragment;

    public AuditInvoiceResponseHandler(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T result) {
        // Declared outside the try so that a parse failure leaves it null. The code then falls
        // back to the plain done state.
        InvoiceEntity invoiceEntity = null;
        try {
            ResultEntityBase resultEntityBase = (ResultEntityBase) result;
            // Success with null or empty data also counts as failure, because save-and-publish
            // needs the saved invoice from that data.
            if (resultEntityBase == null || !resultEntityBase.isSuccess() || MISACommon.isNullOrEmpty(resultEntityBase.getData())) {
                fragment.progressDialog.dismiss();
                return;
            }
            FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Audit_Invoice_Success");
            // For a plain save the data is never parsed; showing the done state is enough.
            if (!fragment.isSaveAndPublish) {
                fragment.progressDialog.showDoneStatus();
                return;
            }
            try {
                // A parse failure is logged but not rethrown, because the save itself succeeded
                // and should still end in the done state.
                invoiceEntity = MISACommon.convertJsonToObject(resultEntityBase.getData(), InvoiceEntity.class);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            if (invoiceEntity != null) {
                // This path does not call showDoneStatus, so the reload event is posted here
                // directly.
                EventBus.getDefault().post(new OnUpdateInvoiceDone());
                // The progress dialog is not closed on this path; what happens to it next is left
                // to callServiceGetSignConfig.
                fragment.callServiceGetSignConfig(invoiceEntity);
                return;
            }
            // This is reached only when the parse failed. The invoice is saved but not published.
            fragment.progressDialog.showDoneStatus();
        } catch (Exception e) {
            MISACommon.handleException(e);
            // The null check lets this handler end without a second exception if no dialog was
            // ever created.
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
