/*
 * Handles the server reply to saving an edited invoice and drives the progress dialog that
 * AddInvoiceFragment owns. The fragment's isSaveAndPublish flag picks the path. A plain save ends
 * in the done state. Save-and-publish reads the saved invoice back from the reply's data and
 * passes it to callServiceGetSignConfig, which carries the flow on from there.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Reply to saving an edited invoice (SAInvoice/Update and its stock variant). A failed or empty
 * result dismisses the dialog; a plain save shows the done state; save-and-publish hands the saved
 * invoice to callServiceGetSignConfig.
 */
public class EditInvoiceResponseHandler extends MeInvoiceService.OnResponse {
    public final AddInvoiceFragment fragment;

    public EditInvoiceResponseHandler(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T result) {
        try {
            ResultEntityBase resultEntityBase = (ResultEntityBase) result;
            // A null, unsuccessful or empty reply has nothing to show or publish, so the dialog
            // closes and nothing else happens.
            if (resultEntityBase == null || !resultEntityBase.isSuccess() || MISACommon.isNullOrEmpty(resultEntityBase.getData())) {
                fragment.progressDialog.dismiss();
                return;
            }
            if (!fragment.isSaveAndPublish) {
                fragment.progressDialog.showDoneStatus();
                return;
            }
            InvoiceEntity invoiceEntity = null;
            // A parse failure is only logged here and leaves invoiceEntity null. The save then
            // still ends in the done state instead of reaching the outer catch, which would
            // dismiss the dialog.
            try {
                invoiceEntity = MISACommon.convertJsonToObject(resultEntityBase.getData(), InvoiceEntity.class);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            if (invoiceEntity != null) {
                fragment.callServiceGetSignConfig(invoiceEntity);
            } else {
                // The invoice was saved even though it could not be read back for signing, so the
                // save is reported as done.
                fragment.progressDialog.showDoneStatus();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // A transport error only closes the dialog; no message is shown from here.
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
