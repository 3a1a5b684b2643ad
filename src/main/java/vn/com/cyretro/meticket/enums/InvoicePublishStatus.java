/*
 * Turns an invoice publish status code, 0 to 3 from NOT_PUBLISH through PUBLISH_DONE, into its
 * localized label.
 */
package vn.com.cyretro.meticket.enums;

import android.content.Context;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

public class InvoicePublishStatus {
    /**
     * These codes start at 0, unlike the invoice status codes, which start at 1.
     */
    public static final int NOT_PUBLISH = 0;
    public static final int PUBLISHING = 1;
    public static final int PUBLISH_ERROR = 2;
    public static final int PUBLISH_DONE = 3;

    public static final String getDisplayFromType(Context context,int type){
        // Starts empty, so a code outside 0 to 3, or a failed resource lookup, gives an empty
        // string rather than a default label.
        String text = "";
        try {
            switch (type) {
                case NOT_PUBLISH:
                    text = context.getString(R.string.invoice_publish_status_not_publish);
                    break;
                case PUBLISHING:
                    text = context.getString(R.string.invoice_publish_status_publishing);
                    break;
                case PUBLISH_ERROR:
                    text = context.getString(R.string.invoice_publish_status_publish_error);
                    break;
                case PUBLISH_DONE:
                    text = context.getString(R.string.invoice_publish_status_publish_done);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return text;
    }
}
