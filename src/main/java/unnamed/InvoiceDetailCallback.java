/*
 * Handles the invoice-detail reply: it dismisses the progress dialog, parses the JSON into the
 * fragment's invoiceDetail, fills a missing template number, sorts the detail lines and chains
 * further service calls. Status 2 triggers the replace-invoice lookup and status 1 the
 * update-invoice lookup, after which the template request, extension binding and extension lookup
 * follow. Errors and exceptions both end with the dialog dismissed.
 */
package unnamed;

import java.util.Collections;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.entity.InvoiceDetailEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceDetailCallback extends MeInvoiceService.OnResponse {

    public final InvoiceDetailFragment fragment;

    public InvoiceDetailCallback(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // The dialog closes before parsing, so a failed or empty result leaves the screen
            // without a spinner and without further calls.
            fragment.progressDialog.dismiss();
            ResultEntityBase result = (ResultEntityBase) response;
            if (result != null) {
                if (result.isSuccess() && result.getData() != null) {
                    fragment.invoiceDetail = MISACommon.convertJsonToObject(result.getData(), InvoiceDetailEntity.class);
                    if (MISACommon.isNullOrEmpty(fragment.invoice.getInvTemplateNo())) {
                        // Only a blank template number is overwritten; one already set on the
                        // invoice is kept.
                        fragment.invoice.setInvTemplateNo(fragment.invoiceDetail.getEinvoice().getInvTemplateNo());
                    }
                    if (fragment.invoiceDetail.getEinvoiceDetails() != null && !fragment.invoiceDetail.getEinvoiceDetails().isEmpty()) {
                        Collections.sort(fragment.invoiceDetail.getEinvoiceDetails(), new InvoiceDetailEntityComparator(this));
                    }
                    if (fragment.invoiceDetail.getEinvoice() != null) {
                        if (fragment.invoiceDetail.getEinvoice().getEInvoiceStatus() == 2) {
                            fragment.callServiceGetReplaceInvoice();
                        } else if (fragment.invoiceDetail.getEinvoice().getEInvoiceStatus() == 1) {
                            fragment.callServiceGetUpdateInvoice();
                        }
                    }
                    fragment.callServiceGetTemplate();
                    if (fragment.listExtension != null && fragment.invoiceDetail != null) {
                        fragment.bindExtentions(fragment.invoiceDetail);
                    }
                    // When the fragment has no templateNo, the extension lookup uses the template
                    // number carried by the fetched invoice.
                    if (fragment.templateNo == null || fragment.templateNo.isEmpty()) {
                        fragment.callServiceGetExtension(fragment.invoiceDetail.getEinvoice().getInvTemplateNo());
                    }
                }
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
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
