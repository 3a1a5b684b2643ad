/*
 * Converts tax-rate codes to and from their text, numeric rates, selection-list items and icons.
 * Each int code equals its percentage, except KCT (-1), which maps to the non-taxable label read
 * from the application instance. getTypeByString reverses getStringByType, and getListItem builds
 * its labels from it.
 */
package vn.com.cyretro.meticket.enums;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SelectItem;

public class TaxType {
    public static final int TEN = 10;
    public static final int FIVE = 5;
    public static final int ZERO = 0;
    public static final int KCT = -1;

    /**
     * Returns the bare number without '%', so getListItem appends the sign itself; an unknown code
     * such as 8 yields "0".
     */
    public static String getStringByType(int type) {
        String result = "0";
        try {
            switch (type) {
                case TEN:
                    result = "10";
                    break;
                case FIVE:
                    result = "5";
                    break;
                case ZERO:
                    result = "0";
                    break;
                case KCT:
                    result = MEInvoiceApplication.getInstance().getString(R.string.non_taxable);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return result;
    }

    /**
     * Same mapping as getStringByType but with the '%' included; unknown codes fall back to "0%".
     */
    public static String getTaxValue(int type) {
        String result = "0%";
        try {
            switch (type) {
                case TEN:
                    result = "10%";
                    break;
                case FIVE:
                    result = "5%";
                    break;
                case ZERO:
                    result = "0%";
                    break;
                case KCT:
                    result = MEInvoiceApplication.getInstance().getString(R.string.non_taxable);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return result;
    }

    /**
     * Matches case-insensitively against getStringByType's output, so "5" gives FIVE but "5%"
     * matches nothing and gives 0 (ZERO). A null argument throws inside the try, is logged, and
     * also yields 0.
     */
    public static int getTypeByString(String taxValue) {
        int result = 0;
        try {
            if (taxValue.equalsIgnoreCase(getStringByType(ZERO))) {
                result = ZERO;
            } else if (taxValue.equalsIgnoreCase(getStringByType(FIVE))) {
                result = FIVE;
            } else if (taxValue.equalsIgnoreCase(getStringByType(TEN))) {
                result = TEN;
            } else if (taxValue.equalsIgnoreCase(getStringByType(KCT))) {
                result = KCT;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return result;
    }

    /**
     * Uses exact double comparison: 5.0 gives FIVE, but 5.5 or 8 falls through to 0, and no input
     * yields KCT.
     */
    public static int getTypeByValue(double taxValue) {
        int result = 0; // 0%
        if (taxValue == 0) {
            result = ZERO; // 0%
        } else if (taxValue == 5) {
            result = FIVE; // 5%
        } else if (taxValue == 10) {
            result = TEN; // 10%
        }
        return result;
    }

    /**
     * Items come in the order 10%, 5%, 0%, non-taxable, each keyed by its code so that a selection
     * maps straight back to a TaxType value.
     */
    public static List<BaseItem> getListItem() {
        List<BaseItem> list = new ArrayList<>();
        try {
            list.add(new SelectItem(TEN, getStringByType(TEN) + "%"));
            list.add(new SelectItem(FIVE, getStringByType(FIVE) + "%"));
            list.add(new SelectItem(ZERO, getStringByType(ZERO) + "%"));
            list.add(new SelectItem(KCT, getStringByType(KCT)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return list;
    }

    /**
     * An unknown code returns 0, which is not a drawable id.
     */
    public static int getIconByType(int type) {
        int result = 0;
        switch (type) {
            case TEN:
                result = R.drawable.ic_vat10;
                break;
            case FIVE:
                result = R.drawable.ic_vat5;
                break;
            case ZERO:
                result = R.drawable.ic_vat0;
                break;
            case KCT:
                result = R.drawable.ic_kct;
                break;
        }
        return result;
    }

}
