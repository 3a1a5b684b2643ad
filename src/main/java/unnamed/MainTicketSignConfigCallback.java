package unnamed;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.entity.DataSignConfigResult;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Reads the company's signing configuration at start-up. The ticket publish screens check
 * MEInvoiceApplication.hasSignData before issuing, so the flag and its cache (CACHE_SIGN_DATA)
 * are set to whether a signing method is configured.
 */
public class MainTicketSignConfigCallback extends MeInvoiceService.OnResponse {
    public final MainTicketActivity activity;

    public MainTicketSignConfigCallback(MainTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            // An unsuccessful result keeps the cached flag as it was.
            if (result.isSuccess()) {
                // A successful reply with empty data sets the flag to false and overwrites the
                // cache. Only a failed reply or an error keeps the old value.
                boolean hasSignData = false;
                if (!MISACommon.isNullOrEmpty(result.getData())) {
                    DataSignConfigResult config = MISACommon.convertJsonToObject(result.getData(), DataSignConfigResult.class);
                    // Only isSignLocation counts, and a config that parses to null gives false.
                    hasSignData = config != null && config.isSignLocation();
                }
                // Parsing happens before both writes, so a parse failure leaves the cache and the
                // field unchanged.
                MISACache.getInstance().putBoolean("CACHE_SIGN_DATA", hasSignData);
                MEInvoiceApplication.hasSignData = hasSignData;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Errors leave the cached flag as it was.
     */
    @Override
    public void onError(Throwable error) {
    }
}
