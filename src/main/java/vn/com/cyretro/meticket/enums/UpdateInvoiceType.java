/*
 * Maps the adjustment types INCREASE, DECREASE and INFO to two sets of localized labels, to
 * selection items and to icons. The codes run from 0 to 2 with no gaps, and getListItem relies on
 * this when it loops by index.
 */
package vn.com.cyretro.meticket.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SelectItem;

public class UpdateInvoiceType {
    public static final int INCREASE = 0;
    public static final int DECREASE = 1;
    public static final int INFO = 2;

    /**
     * Any code outside 0 to 2 returns the increase label, the same fallback that is kept if a
     * lookup throws.
     */
    public static String getStringByType(Context context, int type) {
        String result = context.getString(R.string.update_invoice_type_increase);
        try {
            switch (type) {
                case INFO:
                    result = context.getString(R.string.update_invoice_type_info);
                    break;
                case DECREASE:
                    result = context.getString(R.string.update_invoice_type_decrease);
                    break;
                case INCREASE:
                    result = context.getString(R.string.update_invoice_type_increase);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return result;
    }

    /**
     * Labels come from the invoice_replace strings. An unknown code still falls back to
     * update_invoice_type_increase, not invoice_replace_increase, so that fallback differs from
     * the INCREASE label here.
     */
    public static String getStringByTypeV2(Context context, int type) {
        String result = context.getString(R.string.update_invoice_type_increase);
        try {
            switch (type) {
                case INFO:
                    result = context.getString(R.string.invoice_replace_info);
                    break;
                case DECREASE:
                    result = context.getString(R.string.invoice_replace_decrease);
                    break;
                case INCREASE:
                    result = context.getString(R.string.invoice_replace_increase);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return result;
    }

    public static List<BaseItem> getListItem(Context context) {
        List<BaseItem> list = new ArrayList<>();
        try {
            // Loops over 0 to 2 only, so a new type needs both a constant and a larger bound;
            // items come out as increase, decrease, info.
            for (int i = 0; i < 3; i++) {
                list.add(new SelectItem(i, getStringByType(context, i)));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return list;
    }

    /**
     * The Context is not used, and an unknown code returns 0, which is not a drawable id.
     */
    public static int getResourceByType(Context context, int type) {
        int result = 0;
        switch (type) {
            case INCREASE:
                result = R.drawable.ic_dieuchinhtang;
                break;
            case DECREASE:
                result = R.drawable.ic_dieuchinhgiam;
                break;
            case INFO:
                result = R.drawable.ic_nhatkyhoadon;
                break;
        }
        return result;
    }
}
