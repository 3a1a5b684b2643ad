package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Adds the session headers to every request built by MeInvoiceClient.getClient: the cached access
 * token (stored as "Bearer ...") as Authorization, and the company's TaxCode. A header the call
 * sets itself (login's TaxCode, unRegisterDevice's Authorization) is left as it is.
 */
public final class RequestHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        try {
            String accessToken = MISACache.getInstance().getString("ACCESS_TOKEN");
            // A header already on the request wins. A missing or empty cached token adds nothing,
            // so the request goes out without Authorization.
            if (request.header("Authorization") == null && !MISACommon.isNullOrEmpty(accessToken)) {
                builder.header("Authorization", accessToken);
            }
            String taxCode = MISACache.getInstance().getString("TAX_CODE");
            if (request.header("TaxCode") == null && !MISACommon.isNullOrEmpty(taxCode)) {
                builder.header("TaxCode", taxCode);
            }
        } catch (Exception e) {
            // A cache failure is only reported. The request still goes out with any header added
            // before the failure.
            MISACommon.handleException(e);
        }
        return chain.proceed(builder.build());
    }
}
