/*
 * Gives the localized display label for an invoice send-status code.
 */
package vn.com.cyretro.meticket.enums;

import android.content.Context;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

public class SendInvoiceStatus {
    public static final int NOT_SEND = 0;
    public static final int SENDING = 1;
    public static final int ERROR = 2;
    public static final int DONE = 3;


    public static final String getDisplayFromType(Context context, int type) {
        // Only NOT_SEND and DONE have labels. SENDING, ERROR and any other code return this empty
        // string, and so does a resource lookup that fails.
        String displayStr = "";
        try {
            switch (type) {
                case NOT_SEND:
                    displayStr = context.getString(R.string.send_invoice_status_not_send_display);
                    break;
                case DONE:
                    displayStr = context.getString(R.string.send_invoice_status_done_display);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return displayStr;
    }
}
