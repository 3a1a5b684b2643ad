/*
 * Lists the three feedback kinds, CHANGE (0), NEW (1) and ERROR (2), as selectable items, with
 * getTextDisplay supplying each label from string resources.
 */
package vn.com.cyretro.meticket.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SelectItem;

public class FeedbackType {
    public static final int CHANGE = 0;
    public static final int NEW = 1;
    public static final int ERROR = 2;

    public static List<BaseItem> getListSelectItemFromType(Context context) {
        List<BaseItem> list = new ArrayList<>();
        try {
            // The loop relies on the codes running without gaps from CHANGE to ERROR, and the id
            // of each item is the code itself.
            for (int i = CHANGE; i <= ERROR; i++) {
                BaseItem selectItem = new SelectItem(i, getTextDisplay(context, i));
                list.add(selectItem);
            }
        } catch (Exception ex) {
            // A failure while reading labels keeps the items already added, so the list can hold
            // fewer than three.
            MISACommon.handleException(ex);
        }
        return list;
    }

    public static String getTextDisplay(Context context, int type) {
        // Defaults to the CHANGE label, so an unknown code such as 5 displays as the first
        // feedback type rather than as an empty string.
        String textDisplay = context.getString(R.string.feedback_type_0);
        try {
            switch (type) {
                case CHANGE:
                    textDisplay = context.getString(R.string.feedback_type_0);
                    break;
                case NEW:
                    textDisplay = context.getString(R.string.feedback_type_1);
                    break;
                case ERROR:
                    textDisplay = context.getString(R.string.feedback_type_2);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return textDisplay;
    }
}
