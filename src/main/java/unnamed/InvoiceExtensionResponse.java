/*
 * Receives the service reply with invoice extension fields and parses its JSON content into the
 * detail fragment's listExtension. It then binds them when the invoice detail is already loaded.
 */
package unnamed;

import java.lang.reflect.Type;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceExtensionResponse extends MeInvoiceService.OnResponse {
    public final InvoiceDetailFragment f;

    public InvoiceExtensionResponse(InvoiceDetailFragment f) {
        this.f = f;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase entity = (ResultEntityBase) response;
            if (!entity.isSuccess() || MISACommon.isNullOrEmpty(entity.getContent())) {
                return;
            }
            // The type token keeps the generic list type at runtime, so the JSON converter knows
            // which element type to build.
            Type type = new InvoiceExtensionListTypeToken(this).getType();
            f.listExtension = MISACommon.convertJsonToList(entity.getContent(), type);
            // If the invoice detail is not set yet, the parsed list is only stored in the fragment
            // and nothing is bound here.
            if (f.invoiceDetail != null && f.listExtension != null) {
                f.bindExtentions(f.invoiceDetail);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable error) {
    }
}
