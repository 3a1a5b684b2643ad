/*
 * Gives the localized label for an invoice stock type code, PRIVATE (1) or AGENCY (2).
 */
package vn.com.cyretro.meticket.enums;

import android.content.Context;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

public class InvoiceStockType {
    public static final int PRIVATE = 1;
    public static final int AGENCY = 2;

    public static final String getDisplayFromType(Context context, int type) {
        // Any other code, including 0, yields an empty string, as does a failed resource lookup.
        String text = "";
        try {
            switch (type) {
                case PRIVATE:
                    text = context.getString(R.string.invoice_stock_type_private);
                    break;
                case AGENCY:
                    text = context.getString(R.string.invoice_stock_type_agency);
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
