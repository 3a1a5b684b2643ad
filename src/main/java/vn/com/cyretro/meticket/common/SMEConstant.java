/*
 * Constants for a separate module: preference key names, OAuth 2.0 / OpenID Connect client
 * settings (client identity, redirect and endpoint URIs, response type, scope) and keys for cached
 * report filters. Several key strings are equal to those in the invoice constants class, so when
 * used on the same preference store they address the same entries.
 */
package vn.com.cyretro.meticket.common;

public class SMEConstant {

    //version
    public static final String VERSION = "R4";

    //common sme
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    /**
     * Preference key for the refresh token, kept next to ACCESS_TOKEN.
     */
    public static final String REFRESH_TOKEN = "REFRESH_TOKEN";
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String REDIRECT_URI = "https://android-oidc-sample/redirect";
    public static final String REDIRECT_LOGOUT_URI = "https://android-oidc-sample";
    public static final String REGISTRATION_END_POINT_URI = "https://auth-test.example";
    public static final String TOKEN_END_POINT_URI = "https://auth-test.example/connect/token";
    public static final String AUTHORIZSTION_END_POINT_URI = "https://auth-test.example/connect/authorize";
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    /**
     * "code" selects the authorization code flow, in which the authorization endpoint returns a
     * code that is exchanged at the token endpoint for tokens.
     */
    public static final String RESPONSE_TYPE = "code";
    /**
     * "openid" marks the request as OpenID Connect, and "offline_access" asks the provider to also
     * issue a refresh token.
     */
    public static final String SCOPE = "openid offline_access";

    //common
    public static final String USER = "USER";
    public static final String USER_ID = "USER_ID";
    public static final String CURRENT_DATABASE_ID = "CURRENT_DATABASE_ID";
    public static final String CURRENT_DATABASE = "CURRENT_DATABASE";
    public static final String IS_CALLING_REFRESH_TOKEN = "IS_CALLING_REFRESH_TOKEN";
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String KEY_NEED_REGISTER_DEVICE = "KEY_NEED_REGISTER_DEVICE";
    public static final String KEY_DEVICE_TOKEN = "KEY_DEVICE_TOKEN";
    public static final String NEED_LOGOUT = "NEED_LOGOUT";

    //repport
    public static final String REPORT_FINANCIAL_FILTER_CACHE = "REPORT_FINANCIAL_FILTER_CACHE";
    public static final String REPORT_COST_FILTER_CACHE = "REPORT_COST_FILTER_CACHE";
    public static final String REPORT_PROFIT_FILTER_CACHE = "REPORT_PROFIT_FILTER_CACHE";
    public static final String REPORT_CHART_FILTER_CACHE = "REPORT_CHART_FILTER_CACHE";
    public static final String REPORT_REVENUE_FILTER_CACHE = "REPORT_REVENUE_FILTER_CACHE";
    public static final String REPORT_DEBT_RECEIVABLE_FILTER_CACHE = "REPORT_DEBT_RECEIVABLE_FILTER_CACHE";
    public static final String REPORT_DEBT_PAYABLE_FILTER_CACHE = "REPORT_DEBT_PAYABLE_FILTER_CACHE";
    public static final String REPORT_STOCK_BALANCE_FILTER_CACHE = "REPORT_STOCK_BALANCE_FILTER_CACHE";
    public static final String REPORT_ORGANIZATION_ROOT_CACHE = "REPORT_ORGANIZATION_ROOT_CACHE";
    public static final String REPORT_COMPANY_HEALTH_CACHE = "REPORT_COMPANY_HEALTH_CACHE";


}
