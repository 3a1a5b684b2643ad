/*
 * Parses the template reply into InvoiceTemplateEntity items and compares each with the header in
 * fragment.invoiceDetail. The first match is written to fragment.templateEntity before
 * checkDisplayViewWithTemplate and displayData read the fragment's state. Both callbacks dismiss
 * the fragment's progress dialog before displaying.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Last step of loading the invoice detail: finds the template the invoice was made on (same
 * template number and series), lays the screen out for it, then shows the invoice. The invoice is
 * shown even when no template matches or the request fails.
 */
public class InvoiceDetailTemplateListCallback extends MeInvoiceService.OnResponse {
    public final InvoiceDetailFragment fragment;

    public InvoiceDetailTemplateListCallback(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            fragment.progressDialog.dismiss();
            ResultEntityBase result = (ResultEntityBase) response;
            if (result != null && result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                ArrayList<InvoiceTemplateEntity> listTemplate = MISACommon.convertJsonToList(result.getData(),
                        new InvoiceTemplateTypeToken(this).getType());
                InvoiceEntity invoice = fragment.invoiceDetail.getEinvoice();
                if (listTemplate != null) {
                    for (InvoiceTemplateEntity template : listTemplate) {
                        // Both fields pass through MISACommon.getStringData and are compared
                        // ignoring case, so for example series "ab" and "AB" count as equal.
                        if (MISACommon.getStringData(template.getInvTemplateNo()).equalsIgnoreCase(MISACommon.getStringData(invoice.getInvTemplateNo()))
                                && MISACommon.getStringData(template.getInvSeries()).equalsIgnoreCase(MISACommon.getStringData(invoice.getInvSeries()))) {
                            fragment.templateEntity = template;
                            fragment.checkDisplayViewWithTemplate();
                            // break keeps the first matching template, so later entries with the
                            // same number and series are ignored.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // displayData sits outside the try, so it runs even when parsing or matching throws;
        // templateEntity then keeps whatever value it already had.
        fragment.displayData();
    }

    @Override
    public void onError(Throwable error) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            fragment.displayData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
