/*
 * Checks a host name against an SSL session by passing both to the default verifier of
 * HttpsURLConnection, which is looked up again on each call.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class DelegatingHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String s, javax.net.ssl.SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
