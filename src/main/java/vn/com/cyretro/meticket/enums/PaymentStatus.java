/*
 * Gives the localized label for a payment status code from BEFORE (1) to PAID (5), each read from
 * its own string resource.
 */
package vn.com.cyretro.meticket.enums;

import android.content.Context;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * class trang thai thanh toan
 */

public class PaymentStatus {
    /**
     * Codes start at 1; TODAY here is a payment status and has nothing to do with the time filter
     * code of the same name.
     */
    public static final int BEFORE = 1;
    public static final int TODAY = 2;
    public static final int EXPIRED = 3;
    public static final int NOT_EXPIRE = 4;
    public static final int PAID = 5;

    /**
     * lay ve noi dung theo type trang thai thanh toan
     */
    public static final String getDisplayFromType(Context context, int type) {
        // The switch has no default, so a code outside 1 to 5, such as 0, returns this empty
        // string, and a failed resource lookup does the same.
        String text = "";
        try {
            switch (type) {
                case BEFORE:
                    text = context.getString(R.string.pay_status_before_expired);
                    break;
                case TODAY:
                    text = context.getString(R.string.pay_status_today);
                    break;
                case EXPIRED:
                    text = context.getString(R.string.pay_status_expired);
                    break;
                case NOT_EXPIRE:
                    text = context.getString(R.string.pay_status_not_have_expired);
                    break;
                case PAID:
                    text = context.getString(R.string.pay_status_paid);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return text;
    }
}
