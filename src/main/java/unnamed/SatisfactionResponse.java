/*
 * Handles a satisfaction result from MeInvoiceService for MainActivity. Only a successful result
 * with non-empty data is converted from JSON into a ResponseSatisfaction. A failed or empty
 * result, or a call to onError, changes nothing.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.entity.ResponseSatisfaction;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class SatisfactionResponse extends MeInvoiceService.OnResponse {
    public final MainActivity activity;

    public SatisfactionResponse(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T data) {
        try {
            // The cast expects a ResultEntityBase; any other type throws ClassCastException, which
            // goes to MISACommon.handleException.
            ResultEntityBase result = (ResultEntityBase) data;
            if (result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                ResponseSatisfaction responseSatisfaction = MISACommon.convertJsonToObject(result.getData(), ResponseSatisfaction.class);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
