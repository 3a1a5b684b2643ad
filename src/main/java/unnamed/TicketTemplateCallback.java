/*
 * Response callback for MainTicketActivity that caches the company ticket template. A successful
 * result with data is parsed into CompanyTicketTemplateInfo, serialized again and stored under
 * TICKET_TEMPLATE_INFO_CACHE in MISACache. Failed or empty results, parse failures and errors
 * leave the cache unchanged.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.entity.CompanyTicketTemplateInfo;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class TicketTemplateCallback extends MeInvoiceService.OnResponse {
    public final MainTicketActivity activity;

    public TicketTemplateCallback(MainTicketActivity activity) {
        this.activity = activity;
    }

    @Override // vn.com.cyretro.meticket.service.MeInvoiceService.OnResponse
    public <T> void onResponse(T result) {
        try {
            // The result is cast without a null check; a null reply throws inside the try and goes
            // to handleException.
            ResultEntityBase resultEntityBase = (ResultEntityBase) result;
            if (resultEntityBase.isSuccess() && !MISACommon.isNullOrEmpty(resultEntityBase.getData())) {
                CompanyTicketTemplateInfo templateTicketInfo = MISACommon.convertJsonToObject(resultEntityBase.getData(), CompanyTicketTemplateInfo.class);
                if (templateTicketInfo != null) {
                    // The object is stored re-serialized rather than as the raw response data, so
                    // the cached JSON is whatever convertObjectToJson produces.
                    MISACache.getInstance().putString("TICKET_TEMPLATE_INFO_CACHE", MISACommon.convertObjectToJson(templateTicketInfo));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Errors are ignored, so any template cached earlier stays in place.
     */
    @Override // vn.com.cyretro.meticket.service.MeInvoiceService.OnResponse
    public void onError(Throwable error) {
    }
}
