/*
 * Handles the server reply for binding extensions in the add-invoice screen. A successful reply
 * with non-empty content is passed to the fragment's executeBindExtensions. A failed reply, empty
 * content or a network error leaves the screen unchanged.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class AddInvoiceBindResponse extends MeInvoiceService.OnResponse {
    public final AddInvoiceFragment fragment;

    public AddInvoiceBindResponse(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onError(Throwable e) { }

    @Override
    public <T> void onResponse(T response) {
        try {
            // The reply is cast to ResultEntityBase; any other type throws ClassCastException,
            // which the catch below hands to handleException.
            ResultEntityBase base = (ResultEntityBase) response;
            if (!base.isSuccess() || MISACommon.isNullOrEmpty(base.getContent())) {
                return;
            }
            fragment.executeBindExtensions(base.getContent());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
