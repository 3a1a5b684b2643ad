/*
 * Maps a reference-type code (GTGT, SALE or CHANGE) to its localized label through the given
 * Context.
 */
package vn.com.cyretro.meticket.enums;

import android.content.Context;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

public class RefType {
    public static final int GTGT = 0;
    public static final int SALE = 1;
    public static final int CHANGE = 2;

    public static String getStringByType(Context context, int type) {
        // GTGT's label is the fallback: any code other than 1 or 2, such as 7, returns it, and so
        // does a later lookup that throws.
        String result = context.getString(R.string.ref_type_gtgt);
        try {
            switch (type) {
                case SALE:
                    result = context.getString(R.string.ref_type_sale);
                    break;
                case CHANGE:
                    result = context.getString(R.string.ref_type_change);
                    break;
                case GTGT:
                    result = context.getString(R.string.ref_type_gtgt);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return result;
    }
}
