package unnamed;

import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Keeps the templates that would be published for the first time, so the warning sheet can list
 * them before publishing.
 */
public class CheckFirstPublishCallback extends MeInvoiceService.OnResponse {
    public final InvoicePublicFragment fragment;

    public CheckFirstPublishCallback(InvoicePublicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            // A failure or empty data keeps the previous listFirstTemplate.
            if (result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                List<String> templates = MISACommon.convertJsonToList(result.getData(), new FirstPublishTemplateTypeToken(this).getType());
                // The old list is replaced, not merged, so templates from an earlier check do not
                // stay.
                fragment.listFirstTemplate = templates;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Errors leave listFirstTemplate empty, so publishing goes ahead without the warning.
     */
    @Override
    public void onError(Throwable e) {

    }
}
