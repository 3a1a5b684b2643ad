/*
 * Translates dashboard period codes 0 to 7 between three forms: the int code used in the app, a
 * localized label from string resources, and the fixed query string exchanged with the server.
 * getListFilterItemFromTimeType builds the picker list by pairing every code with its label.
 * getTypeFromValue reads a server string into a code, and getTimeQueryService turns a code back
 * into a server string. For the eight known codes the two server mappings are inverses, and every
 * lookup here falls back to THIS_YEAR (6) when a value is not recognised.
 */
package vn.com.cyretro.meticket.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SelectItem;

public class DashBoardPeriodType {
    /**
     * The codes run without gaps from QUARTER_I (0) to LAST_YEAR (7), and the list builder loops
     * over that range, so a new period must go inside it or the loop bound must change.
     */
    public final static int QUARTER_I = 0;
    public final static int QUARTER_II = 1;
    public final static int QUARTER_III = 2;
    public final static int QUARTER_IV = 3;
    public final static int SIX_MONTH_BEFORE = 4;
    public final static int SIX_MONTH_AFTER = 5;
    public final static int THIS_YEAR = 6;
    public final static int LAST_YEAR = 7;

    /**
     * These are the server values for each code and are compared without regard to case when read
     * back; they must stay distinct, or getTypeFromValue would return the first code that matches.
     */
    public final static String QUARTER_I_STR = "QUY1";
    public final static String QUARTER_II_STR = "QUY2";
    public final static String QUARTER_III_STR = "QUY3";
    public final static String QUARTER_IV_STR = "QUY4";
    public final static String SIX_MONTH_BEFORE_STR = "6THANGDN";
    public final static String SIX_MONTH_AFTER_STR = "6THANGCN";
    public final static String THIS_YEAR_STR = "NAMNAY";
    public final static String LAST_YEAR_STR = "NAMTRUOC";

    /**
     * lay danh sach item cho bo loc theo thoi gian
     */
    public static List<BaseItem> getListFilterItemFromTimeType(Context context) {
        List<BaseItem> listTime = new ArrayList<>();
        try {
            // Yields eight SelectItems in code order whose ids equal the codes, so the id of a
            // picked item can be passed straight to getTimeQueryService.
            for (int i = QUARTER_I; i <= LAST_YEAR; i++) {
                listTime.add(new SelectItem(i, getTimeDisplay(context, i)));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return listTime;
    }

    /**
     * lay noi dung hien thi cho bo loc thoi gian
     */
    public static String getTimeDisplay(Context mContext, int timeType) {
        // Preloads the this-year label so that a code outside 0 to 7 shows as this year, which
        // matches the defaults of the other lookups here.
        String timeStr = mContext.getString(R.string.this_year);
        switch (timeType) {
            case QUARTER_I:
                timeStr = mContext.getString(R.string.quarter_1);
                break;
            case QUARTER_II:
                timeStr = mContext.getString(R.string.quarter_2);
                break;
            case QUARTER_III:
                timeStr = mContext.getString(R.string.quarter_3);
                break;
            case QUARTER_IV:
                timeStr = mContext.getString(R.string.quarter_4);
                break;
            case SIX_MONTH_BEFORE:
                timeStr = mContext.getString(R.string.six_month_before);
                break;
            case SIX_MONTH_AFTER:
                timeStr = mContext.getString(R.string.six_month_after);
                break;
            case THIS_YEAR:
                timeStr = mContext.getString(R.string.this_year);
                break;
            case LAST_YEAR:
                timeStr = mContext.getString(R.string.last_year);
                break;
            default:
                break;
        }
        return timeStr;
    }

    /**
     * lay type loai thoi gian tu string gui ve tu sever
     */
    public static int getTypeFromValue(String queryStr) {
        // Starts at THIS_YEAR, so an unknown string, or a null one whose NullPointerException is
        // caught below, yields 6; a lowercase form of QUARTER_III_STR matches ignoring case and
        // gives 2.
        int type = THIS_YEAR;
        try {
            if (queryStr.equalsIgnoreCase(QUARTER_I_STR)) type = QUARTER_I;
            else if (queryStr.equalsIgnoreCase(QUARTER_II_STR)) type = QUARTER_II;
            else if (queryStr.equalsIgnoreCase(QUARTER_III_STR)) type = QUARTER_III;
            else if (queryStr.equalsIgnoreCase(QUARTER_IV_STR)) type = QUARTER_IV;
            else if (queryStr.equalsIgnoreCase(SIX_MONTH_BEFORE_STR)) type = SIX_MONTH_BEFORE;
            else if (queryStr.equalsIgnoreCase(SIX_MONTH_AFTER_STR) || queryStr.equalsIgnoreCase(SIX_MONTH_AFTER_STR))
                type = SIX_MONTH_AFTER;
            else if (queryStr.equalsIgnoreCase(THIS_YEAR_STR)) type = THIS_YEAR;
            else if (queryStr.equalsIgnoreCase(LAST_YEAR_STR)) type = LAST_YEAR;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return type;
    }

    public static String getTimeQueryService(int type) {
        // THIS_YEAR needs no case body because the default already holds its string, and any code
        // outside 0 to 7 also comes out as THIS_YEAR_STR.
        String timeStr = THIS_YEAR_STR;
        switch (type) {
            case QUARTER_I:
                timeStr = QUARTER_I_STR;
                break;
            case QUARTER_II:
                timeStr = QUARTER_II_STR;
                break;
            case QUARTER_III:
                timeStr = QUARTER_III_STR;
                break;
            case QUARTER_IV:
                timeStr = QUARTER_IV_STR;
                break;
            case SIX_MONTH_BEFORE:
                timeStr = SIX_MONTH_BEFORE_STR;
                break;
            case SIX_MONTH_AFTER:
                timeStr = SIX_MONTH_AFTER_STR;
                break;
            case THIS_YEAR:
                break;
            case LAST_YEAR:
                timeStr = LAST_YEAR_STR;
                break;
            default:
                break;
        }
        return timeStr;
    }
}
