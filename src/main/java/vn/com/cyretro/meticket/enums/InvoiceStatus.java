/*
 * Maps an invoice status code, ROOT (1) to CHANGE (4), to its look in the UI: a full label, a
 * short label, a bordered background drawable and a text color. The background and color lookups
 * pair up as green, red, orange and cyan for ROOT, DELETE, REPLACE and CHANGE. Both fall back to
 * the ROOT look for other codes, while the label lookups fall back to an empty string.
 */
package vn.com.cyretro.meticket.enums;

import android.content.Context;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

public class InvoiceStatus {
    public static final int ROOT = 1;
    public static final int DELETE = 2;
    public static final int REPLACE = 3;
    public static final int CHANGE = 4;

    /**
     * lay display tu loai trang thai
     */
    public static final String getDisplayFromType(Context context, int type) {
        // An unknown code yields an empty label.
        String text = "";
        try {
            switch (type) {
                case ROOT:
                    text = context.getString(R.string.invoice_status_root);
                    break;
                case DELETE:
                    text = context.getString(R.string.invoice_status_deleted);
                    break;
                case REPLACE:
                    text = context.getString(R.string.invoice_status_replace);
                    break;
                case CHANGE:
                    text = context.getString(R.string.invoice_status_change);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return text;
    }

    /**
     * lay display tu loai trang thai
     */
    public static final String getDisplayShortFromType(Context context, int type, int changeType) {
        // Only the CHANGE case reads changeType, handing it to
        // UpdateInvoiceType.getStringByTypeV2, so that short label comes from that lookup; the
        // other cases ignore it.
        String text = "";
        try {
            switch (type) {
                case ROOT:
                    text = context.getString(R.string.invoice_root);
                    break;
                case DELETE:
                    text = context.getString(R.string.invoice_status_deleted_short);
                    break;
                case REPLACE:
                    // REPLACE alone gets a trailing space appended to its short label.
                    text = context.getString(R.string.invoice_status_replace_short) + " ";
                    break;
                case CHANGE:
                    text = UpdateInvoiceType.getStringByTypeV2(context, changeType);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return text;
    }

    /**
     * lay background tu loai trang thai
     */
    public static final int getBackgroundFromType(int type) {
        // Codes start at 1, so 0 or any other unknown value keeps this ROOT drawable. Keep the
        // cases in step with getTextColorFromType so the border and text colors match.
        int background = R.drawable.bg_white_border_green_radius_20dp;
        switch (type) {
            case ROOT:
                background = R.drawable.bg_white_border_green_radius_20dp;
                break;
            case DELETE:
                background = R.drawable.bg_white_border_red_radius_20dp;
                break;
            case REPLACE:
                background = R.drawable.bg_white_border_organge_radius_20dp;
                break;
            case CHANGE:
                background = R.drawable.bg_white_border_cyan_radius_20dp;
                break;
        }
        return background;
    }

    /**
     * lay mau chu tu loai trang thai
     */
    public static final int getTextColorFromType(int type) {
        // Same fallback as the background lookup: unknown codes get the ROOT color.
        int background = R.color.dark_green;
        switch (type) {
            case ROOT:
                background = R.color.dark_green;
                break;
            case DELETE:
                background = R.color.red;
                break;
            case REPLACE:
                background = R.color.orange;
                break;
            case CHANGE:
                background = R.color.cyan;
                break;
        }
        return background;
    }
}
