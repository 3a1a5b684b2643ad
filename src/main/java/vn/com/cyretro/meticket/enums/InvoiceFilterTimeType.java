/*
 * Defines time filter codes and converts between a code, its label and the pair of dates it
 * covers. getListFilterItemFromTimeType groups the codes into quick options, months and quarters
 * for a picker. getTimeRange turns a chosen code into a date range through DateTimeHelper, and
 * checkTimeInRange goes the other way, matching a range against the same helper ranges to recover
 * its code, or CUSTOM. Matching uses calendar days only, through isSameTimeRange and isSameTime,
 * so the time of day never affects which code a range gets. getNextType steps the stock filter
 * button through today, month, quarter and year.
 */
package vn.com.cyretro.meticket.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.DateTimeHelper;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.GridItem;
import vn.com.cyretro.meticket.entity.SelectItem;

/**
 * cac kieu loc thoi gian
 */

public class InvoiceFilterTimeType {
    /**
     * Codes 1 to 12 equal the month numbers, so each month code minus one is the zero-based index
     * given to DateTimeHelper.getMonth; for example MAR (3) maps to getMonth(2).
     */
    public static final int TODAY = 0;
    public static final int JAN = 1;
    public static final int FEB = 2;
    public static final int MAR = 3;
    public static final int APR = 4;
    public static final int MAY = 5;
    public static final int JUN = 6;
    public static final int JUL = 7;
    public static final int AUG = 8;
    public static final int SEP = 9;
    public static final int OCT = 10;
    public static final int NOV = 11;
    public static final int DEC = 12;
    /**
     * Quarters take 13 to 16 after the months, and CUSTOM comes last at 18; loops in this class
     * run over JAN..DEC and QUARTER_I..QUARTER_IV, so both runs must stay without gaps.
     */
    public static final int QUARTER_I = 13;
    public static final int QUARTER_II = 14;
    public static final int QUARTER_III = 15;
    public static final int QUARTER_IV = 16;
    public static final int THIS_YEAR = 17;
    public static final int CUSTOM = 18;

    /**
     * Steps of the stock filter's time type button, which cycles today, this month, this quarter,
     * this year. TO_DAY and YEAR are the TODAY and THIS_YEAR codes; MONTH and QUARTER stand for the
     * month or quarter containing today, whichever one that is.
     */
    public static final int TO_DAY = TODAY;
    /**
     * 19 and 20 sit past CUSTOM, so they clash with no filter code; getTimeDisplay and
     * getTimeRange have no case for them and return the today label and today's range.
     */
    public static final int MONTH = 19;
    public static final int QUARTER = 20;
    public static final int YEAR = THIS_YEAR;

    /**
     * Next step of the time type cycle. A single month (JAN to DEC) counts as MONTH and a single
     * quarter as QUARTER, since checkTimeInRange reports them that way; this year, a custom range
     * and anything else start the cycle again at today.
     */
    public static int getNextType(int timeType) {
        if (timeType == TO_DAY) {
            return MONTH;
        } else if (timeType == MONTH || (timeType >= JAN && timeType <= DEC)) {
            return QUARTER;
        } else if (timeType == QUARTER || (timeType >= QUARTER_I && timeType <= QUARTER_IV)) {
            return YEAR;
        }
        return TO_DAY;
    }

    /**
     * get index cua khoang thoi gian
     *
     * @return xem ds cua filter time type
     */
    public static int checkTimeInRange(Date[] dateRange) {
        // The current moment is used only to choose the year for the THIS_YEAR range; the month,
        // quarter and today ranges come from DateTimeHelper calls that take no date from here.
        Date date = Calendar.getInstance().getTime();
        // A range that matches none of the fixed periods below is reported as CUSTOM, and an
        // exception while comparing also leaves CUSTOM.
        int value = CUSTOM;
        try {
            // The first matching range wins, in the order year, months, quarters, today. Each
            // quarter is built by passing the first date of the JAN, APR, JUL or OCT range to
            // getThisQuarter.
            if (isSameTimeRange(dateRange, DateTimeHelper.getThisYear(date)))
                value = THIS_YEAR;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getMonth(0)))
                value = JAN;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getMonth(1)))
                value = FEB;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getMonth(2)))
                value = MAR;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getMonth(3)))
                value = APR;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getMonth(4)))
                value = MAY;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getMonth(5)))
                value = JUN;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getMonth(6)))
                value = JUL;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getMonth(7)))
                value = AUG;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getMonth(8)))
                value = SEP;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getMonth(9)))
                value = OCT;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getMonth(10)))
                value = NOV;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getMonth(11)))
                value = DEC;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getThisQuarter(DateTimeHelper.getMonth(0)[0])))
                value = QUARTER_I;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getThisQuarter(DateTimeHelper.getMonth(3)[0])))
                value = QUARTER_II;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getThisQuarter(DateTimeHelper.getMonth(6)[0])))
                value = QUARTER_III;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getThisQuarter(DateTimeHelper.getMonth(9)[0])))
                value = QUARTER_IV;
            else if (isSameTimeRange(dateRange, DateTimeHelper.getToday()))
                value = TODAY;
        } catch (Exception ex) {
            // Errors are passed to handleException rather than thrown, so callers always receive a
            // code.
            MISACommon.handleException(ex);
        }
        return value;
    }

    /**
     * lay danh sach item cho bo loc theo thoi gian
     */
    public static List<BaseItem> getListFilterItemFromTimeType(Context context) {
        // Builds three GridItem groups in order: quick options (today, this year, custom), the
        // twelve months and the four quarters. Each group is headed by a localized title and holds
        // SelectItems whose ids are the filter codes.
        List<BaseItem> listTime = new ArrayList<>();
        try {
            List<SelectItem> innerList = new ArrayList<>();
            innerList.add(new SelectItem(TODAY, getTimeDisplay(context, TODAY)));
            innerList.add(new SelectItem(THIS_YEAR, getTimeDisplay(context, THIS_YEAR)));
            innerList.add(new SelectItem(CUSTOM, getTimeDisplay(context, CUSTOM)));
            listTime.add(new GridItem(context.getString(R.string.quick_option), innerList));

            innerList.clear();
            for (int i = JAN; i <= DEC; i++) {
                innerList.add(new SelectItem(i, getTimeDisplay(context, i)));
            }
            listTime.add(new GridItem(context.getString(R.string.month), innerList));

            innerList.clear();
            for (int i = QUARTER_I; i <= QUARTER_IV; i++) {
                innerList.add(new SelectItem(i, getTimeDisplay(context, i)));
            }
            listTime.add(new GridItem(context.getString(R.string.quarter), innerList));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return listTime;
    }

    /**
     * lay noi dung hien thi cho bo loc thoi gian
     */
    public static String getTimeDisplay(Context context, int timeType) {
        // Preloads the today label, which any code without a case below keeps, for example -1.
        String timeStr = context.getString(R.string.today);
        switch (timeType) {
            case TODAY:
                timeStr = context.getString(R.string.today);
                break;
            case JAN:
                timeStr = context.getString(R.string.jan);
                break;
            case FEB:
                timeStr = context.getString(R.string.feb);
                break;
            case MAR:
                timeStr = context.getString(R.string.mar);
                break;
            case APR:
                timeStr = context.getString(R.string.apr);
                break;
            case MAY:
                timeStr = context.getString(R.string.may);
                break;
            case JUN:
                timeStr = context.getString(R.string.jun);
                break;
            case JUL:
                timeStr = context.getString(R.string.jul);
                break;
            case AUG:
                timeStr = context.getString(R.string.aus);
                break;
            case SEP:
                timeStr = context.getString(R.string.sep);
                break;
            case OCT:
                timeStr = context.getString(R.string.oct);
                break;
            case NOV:
                timeStr = context.getString(R.string.nov);
                break;
            case DEC:
                timeStr = context.getString(R.string.dec);
                break;
            case QUARTER_I:
                timeStr = context.getString(R.string.quarter_1);
                break;
            case QUARTER_II:
                timeStr = context.getString(R.string.quarter_2);
                break;
            case QUARTER_III:
                timeStr = context.getString(R.string.quarter_3);
                break;
            case QUARTER_IV:
                timeStr = context.getString(R.string.quarter_4);
                break;
            case THIS_YEAR:
                timeStr = context.getString(R.string.this_year);
                break;
            case CUSTOM:
                timeStr = context.getString(R.string.custom);
                break;
        }
        return timeStr;
    }


    /**
     * lay ve gia tri thoi gian theo type
     */
    public static Date[] getTimeRange(Context context, int timeType) {
        // Defaults to today's range, which CUSTOM also returns, so CUSTOM and unknown codes both
        // start from today.
        Date[] dateRange = DateTimeHelper.getToday();
        // Holds the current date; the quarter cases change only its month, and THIS_YEAR reads it
        // unchanged, so the quarter and year ranges are anchored on the current date's year.
        Calendar calendar = Calendar.getInstance();
        switch (timeType) {
            case TODAY:
                dateRange = DateTimeHelper.getToday();
                break;
            case JAN:
                dateRange = DateTimeHelper.getMonth(0);
                break;
            case FEB:
                dateRange = DateTimeHelper.getMonth(1);
                break;
            case MAR:
                dateRange = DateTimeHelper.getMonth(2);
                break;
            case APR:
                dateRange = DateTimeHelper.getMonth(3);
                break;
            case MAY:
                dateRange = DateTimeHelper.getMonth(4);
                break;
            case JUN:
                dateRange = DateTimeHelper.getMonth(5);
                break;
            case JUL:
                dateRange = DateTimeHelper.getMonth(6);
                break;
            case AUG:
                dateRange = DateTimeHelper.getMonth(7);
                break;
            case SEP:
                dateRange = DateTimeHelper.getMonth(8);
                break;
            case OCT:
                dateRange = DateTimeHelper.getMonth(9);
                break;
            case NOV:
                dateRange = DateTimeHelper.getMonth(10);
                break;
            case DEC:
                dateRange = DateTimeHelper.getMonth(11);
                break;
            case QUARTER_I:
                calendar.set(Calendar.MONTH, 0);
                dateRange = DateTimeHelper.getThisQuarter(calendar.getTime());
                break;
            case QUARTER_II:
                // Setting only the month keeps today's day of month. On the 31st this gives 31
                // April, which the default lenient Calendar rolls to 1 May, still within the
                // second quarter, so getThisQuarter still gets a date in the intended quarter.
                calendar.set(Calendar.MONTH, 3);
                dateRange = DateTimeHelper.getThisQuarter(calendar.getTime());
                break;
            case QUARTER_III:
                calendar.set(Calendar.MONTH, 6);
                dateRange = DateTimeHelper.getThisQuarter(calendar.getTime());
                break;
            case QUARTER_IV:
                calendar.set(Calendar.MONTH, 9);
                dateRange = DateTimeHelper.getThisQuarter(calendar.getTime());
                break;
            case THIS_YEAR:
                dateRange = DateTimeHelper.getThisYear(calendar.getTime());
                break;
            case CUSTOM:
                dateRange = DateTimeHelper.getToday();
                break;
        }
        return dateRange;
    }

    /**
     * check 2 date xem co trung thoi gian k
     */
    public static boolean isSameTime(Date date1, Date date2) {
        // Compares day of month, month and year in the default time zone and ignores the time of
        // day; for example 08:00 and 23:30 on the same date count as the same. Any exception
        // leaves the result false.
        boolean sameTime = false;
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date2);
            if (calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
                    && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                    && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR))
                sameTime = true;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return sameTime;
    }


    /**
     * check 2 khoang thi gian xem no co trung nhau khong
     */
    public static boolean isSameTimeRange(Date[] dateRange1, Date[] dateRange2) {
        boolean sameTimeRange = false;
        try {
            // Both arrays must have the same length, and only their first two dates are compared,
            // each by day. A null array, or one shorter than two elements, throws inside the try
            // and yields false.
            if (dateRange1.length == dateRange2.length) {
                if (isSameTime(dateRange1[0], dateRange2[0]) && isSameTime(dateRange1[1], dateRange2[1]))
                    sameTimeRange = true;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return sameTimeRange;
    }
}
