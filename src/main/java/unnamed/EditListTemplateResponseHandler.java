/*
 * Handles the template list that arrives after an existing invoice is opened, and matches it
 * against fragment.invoiceEntity, which must already be set. The progress dialog closes first. The
 * data is then parsed into InvoiceTemplateEntity objects, and the first match is stored in
 * fragment.templateEntity. displayTemplate and fillDataStockWhenEdit read it from that field.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Template list for an invoice opened for edit, copy, replace or adjustment: the template whose
 * number and series match the invoice becomes the fragment's template and is displayed. Edit and
 * copy of a stock invoice then refill the stock fields from the invoice. Without a match the
 * template stays unset.
 */
public class EditListTemplateResponseHandler extends MeInvoiceService.OnResponse {
    public final AddInvoiceFragment fragment;

    public EditListTemplateResponseHandler(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // The dialog is dismissed before any check, so each early return below leaves no
            // dialog on screen.
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            ResultEntityBase result = (ResultEntityBase) response;
            if (result == null || !result.isSuccess() || MISACommon.isNullOrEmpty(result.getData())) {
                return;
            }
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // InvoiceTemplateEntity objects instead of untyped maps.
            ArrayList<InvoiceTemplateEntity> listResult = MISACommon.convertJsonToList(result.getData(), new TypeToken<ArrayList<InvoiceTemplateEntity>>() {
            }.getType());
            if (listResult == null || listResult.isEmpty()) {
                return;
            }
            InvoiceEntity invoice = fragment.invoiceEntity;
            for (InvoiceTemplateEntity item : listResult) {
                // Both the number and the series must match, and case is ignored on each. For
                // example, series "aa" on the invoice matches "AA" on a template, but only if the
                // template numbers also agree.
                if (MISACommon.getStringData(item.getInvTemplateNo()).equalsIgnoreCase(MISACommon.getStringData(invoice.getInvTemplateNo()))
                        && MISACommon.getStringData(item.getInvSeries()).equalsIgnoreCase(MISACommon.getStringData(invoice.getInvSeries()))) {
                    fragment.templateEntity = item;
                    // The first matching template wins, and later entries with the same pair are
                    // skipped.
                    break;
                }
            }
            // templateEntity is not reset before the loop. Without a match, whatever value it
            // already held is the one that gets displayed.
            if (fragment.templateEntity != null) {
                fragment.displayTemplate();
                // Only edit and copy refill the stock fields. Replace and adjustment keep only
                // what displayTemplate sets.
                if (InvoiceTemplateEntity.isStockInvoice(fragment.templateEntity) && (fragment.isEdit || fragment.isCopy)) {
                    fragment.fillDataStockWhenEdit();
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
