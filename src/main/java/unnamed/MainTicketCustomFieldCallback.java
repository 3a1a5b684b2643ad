package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.Extension;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Loads the company's custom ticket fields at start-up of the main ticket screen into
 * MEInvoiceApplication.lstExtension and its cache (CACHE_SETTING_CUSTOM_FIELD), so the templates
 * of the Issue tab can ask for their extension fields.
 */
public class MainTicketCustomFieldCallback extends MeInvoiceService.OnResponse implements ExtensionOwner {

    @Override
    public <T> void onResponse(T response) {
        try {
            // A null reply throws and is handled like a parse failure.
            ResultEntityBase result = (ResultEntityBase) response;
            // An unsuccessful result keeps the fields read from the cache.
            if (result.isSuccess()) {
                // The raw data is cached before it is parsed, so a reply that fails to parse is
                // still cached while the list stays as it was.
                MISACache.getInstance().putString("CACHE_SETTING_CUSTOM_FIELD", result.getData());
                ArrayList<Extension> dataList = MISACommon.convertJsonToList(result.getData(), new CachedExtensionListTypeToken(this).getType());
                // The shared list is cleared and refilled in place rather than replaced. A null
                // parse leaves it empty.
                MEInvoiceApplication.lstExtension.clear();
                if (dataList != null) {
                    MEInvoiceApplication.lstExtension.addAll(dataList);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Errors keep the fields read from the cache.
     */
    @Override
    public void onError(Throwable error) {
    }
}
