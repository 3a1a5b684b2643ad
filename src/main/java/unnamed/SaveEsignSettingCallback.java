/*
 * Callback for saving the Esign setting from InvoicePublicFragment. It casts the response to
 * ResultEntityBase and reads isSuccess, and neither outcome leads to any action. A response of
 * another type throws ClassCastException, which goes to MISACommon.handleException, and onError
 * ignores failures.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class SaveEsignSettingCallback extends MeInvoiceService.OnResponse {
    public final InvoicePublicFragment fragment;

    public SaveEsignSettingCallback(InvoicePublicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            result.isSuccess();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
