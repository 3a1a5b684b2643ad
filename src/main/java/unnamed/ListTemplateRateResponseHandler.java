/*
 * Handles the reply to the template-rate request for AddInvoiceFragment. A successful reply with
 * non-empty data is parsed from JSON into InvoiceTemplateRates objects and stored on the fragment,
 * replacing any earlier list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.entity.InvoiceTemplateRates;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Reply to SAInvoice/GetInvoiceTemplateRate: the templates that allow mixed VAT rates, kept in
 * listTemplateRate for isMultiVAT. Failures leave the list unset, so mixed rates are refused.
 */
public class ListTemplateRateResponseHandler extends MeInvoiceService.OnResponse {
    public final AddInvoiceFragment fragment;

    public ListTemplateRateResponseHandler(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            // All three checks must pass; a null result, a failed flag or empty data skip the
            // assignment, so an earlier list, if there is one, stays in place.
            if (result != null && result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime,
                // which Gson needs to build InvoiceTemplateRates objects instead of generic maps.
                ArrayList<InvoiceTemplateRates> list = MISACommon.convertJsonToList(result.getData(), new TypeToken<ArrayList<InvoiceTemplateRates>>() {
                }.getType());
                fragment.listTemplateRate = list;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Request errors are ignored: no message is shown and the fragment is not changed.
     */
    @Override
    public void onError(Throwable error) {

    }
}
