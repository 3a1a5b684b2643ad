/*
 * Constant names for the app: shared-preference keys read and written through the cache singleton,
 * two language codes, a page size and a default length. Each key string is the name of its stored
 * entry, so changing a value strands any data saved under the old string. Keys must stay distinct,
 * because two constants with the same value would read and overwrite a single entry.
 */
package vn.com.cyretro.meticket.common;

public class MeInvoiceConstant {

    //phiên bản của ứng dụng
    public static final String VERSION = "RC2";

    //common
    public static final String CACHE_SETTING_PRINTER = "CACHE_SETTING_PRINTER";
    /**
     * Holds a JSON array of period strings. Reading it back gives an empty list when the key is
     * absent or empty.
     */
    public static final String CACHE_HISTORY_PERIOD = "CACHE_HISTORY_PERIOD";
    /**
     * The cache stores the no-ask flag under this key. It reads as false until it is first saved.
     */
    public static final String ASK_AGAIN_TAX_CODE = "ASK_AGAIN_TAX_CODE";
    public static final String TOKEN_NPS = "TOKEN_NPS";
    public static final String RATING_APP = "RATING_APP";
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String USER_NAME = "USER_NAME";
    public static final String PASSWORD = "PASSWORD";
    public static final String IS_CALLING_REFRESH_TOKEN = "IS_CALLING_REFRESH_TOKEN";
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String NEED_LOGOUT = "NEED_LOGOUT";
    public static final String NOT_SHOW_REMOVE_INVOICE_SUCCESS = "NOT_SHOW_REMOVE_INVOICE_SUCCESS";
    public static final String ADD_INVOICE_NEED_FIRST_HELP = "ADD_INVOICE_NEED_FIRST_HELP";
    public static final String ADD_INVOICE_NEED_SECOND_HELP = "ADD_INVOICE_NEED_SECOND_HELP";
    /**
     * Holds a FormatOption that the cache serializes to JSON with Gson and parses back on read.
     */
    public static final String CACHE_SETTING_DECIMAL = "CACHE_SETTING_DECIMAL";
    public static final String PREF_LANGUAGE_NAME = "PREF_LANGUAGE_NAME";
    public static final String CACHE_LANGUAGE = "CACHE_LANGUAGE";
    /**
     * "vi" is the default language code, and LANGUAGE_ENG is the English alternative.
     */
    public static final String LANGUAGE_DEFAULT = "vi";
    public static final String LANGUAGE_ENG = "en";
    public static final String IS_REGISTER_DEVICE = "IS_REGISTER_DEVICE";
    public static final String DEVICE_ID = "DEVICE_ID";
    /**
     * The permission list JSON stored here is what the permission checks read. While it is absent
     * or empty, every check grants.
     */
    public static final String PERMISSION_CACHE = "PERMISSION_CACHE";
    public static final String INVOICE_FILTER_CACHE = "INVOICE_FILTER_CACHE";
    public static final String INVOICE_FILTER_CACHE_USED = "INVOICE_FILTER_CACHE_USED";
    public static final String KEY_NEED_REGISTER_DEVICE = "KEY_NEED_REGISTER_DEVICE";
    public static final String KEY_DEVICE_TOKEN = "KEY_DEVICE_TOKEN";
    public static final String TIME_SYNC_PAYMENT_CONFIG = "TIME_SYNC_PAYMENT_CONFIG";
    public static final String INVOICE_TEMPLATE_HELP = "INVOICE_TEMPLATE_HELP";
    public static final String IS_PROCESS_CHANGE_PASS = "IS_PROCESS_CHANGE_PASS";
    public static final String USER_INFO_CACHE = "USER_INFO_CACHE";
    public static final String HAS_PERMISSION_PUBLISH_VIEW_CACHE = "HAS_PERMISSION_PUBLISH_VIEW_CACHE";
    public static final String COMPANY_INFO_CACHE = "COMPANY_INFO_CACHE";
    public static final String DASHBOARD_PERIOD_TYPE = "DASHBOARD_PERIOD_TYPE";
    public static final String OVERVIEW_PERIOD_TYPE = "OVERVIEW_PERIOD_TYPE";
    public static final String INVOICE_TEMPLATE = "INVOICE_TEMPLATE";
    public static final String TICKET_TEMPLATE_INFO_CACHE = "TICKET_TEMPLATE_INFO_CACHE";
    public static final String CACHE_SETTING_CUSTOM_FIELD = "CACHE_SETTING_CUSTOM_FIELD";
    public static final String CACHE_SIGN_DATA = "CACHE_SIGN_DATA";
    public static final String INVOICE_STOCK_FILTER_CACHE = "INVOICE_STOCK_FILTER_CACHE";
    public static final int DEFAULT_LENGTH = 10;
    public static final String IS_HAS_PAYMENT_CONFIG = "IS_HAS_PAYMENT_CONFIG";
    public static final String NOT_SHOW_CONFIG_ESIGN = "NOT_SHOW_CONFIG_ESIGN";
    public static final String NEED_SHOW_TOAST = "NEED_SHOW_TOAST";
    public static final String TAX_CODE = "TAX_CODE";
    public static final String IS_ALLWAY_ASK_PIN = "IS_ALLWAY_ASK_PIN";
    public static final String LINK_SEARCHING_INVOICE = "http://www.tracuuhoadon.gdt.gov.vn/tbphtc.html";
    /**
     * Number of items per page, a fixed 20.
     */
    public static final int PAGE_SIZE = 20;
}
