/*
 * Maps the payment kinds MONEY (0), ACCOUNT (1) and BOTH (2) to localized labels and back, and
 * builds the selectable list of all three. getListItem labels each code through getStringByType,
 * while getTypeFromString reverses that mapping by comparing text against the same resources.
 */
package vn.com.cyretro.meticket.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SelectItem;

public class InvoicePayType {
    public static final int MONEY = 0;
    public static final int ACCOUNT = 1;
    public static final int BOTH = 2;

    /**
     * lay danh sach item kieu thanh toan
     */
    public static List<BaseItem> getListItem(Context context) {
        List<BaseItem> list = new ArrayList<>();
        try {
            // Relies on the codes running without gaps from MONEY to BOTH; item ids are the codes.
            for (int i = MONEY; i <= BOTH; i++) {
                BaseItem item;
                String text;
                text = getStringByType(context, i);
                item = new SelectItem(i, text);
                list.add(item);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return list;
    }

    /**
     * lay string theo kieu thanh toan
     */
    public static String getStringByType(Context context, int payType) {
        // Defaults to the BOTH label, so an unknown code displays as both kinds of payment.
        String text = context.getString(R.string.invoice_add_pay_type_both);
        try {

            switch (payType) {
                case MONEY:
                    text = context.getString(R.string.invoice_add_pay_type_money);
                    break;
                case ACCOUNT:
                    text = context.getString(R.string.invoice_add_pay_type_account);
                    break;
                case BOTH:
                    text = context.getString(R.string.invoice_add_pay_type_both);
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
     * lay kieu thanh toan theo text
     */
    public static int getTypeFromString(Context context, String text) {
        // -1 marks text that matches no label, and a null text throws inside the try and also
        // returns -1. Matching ignores case, but the text must equal the label of the current
        // locale, so a label saved under another locale gives -1.
        int type = -1;
        try {
            if (text.equalsIgnoreCase(context.getString(R.string.invoice_add_pay_type_money)))
                type = MONEY;
            else if (text.equalsIgnoreCase(context.getString(R.string.invoice_add_pay_type_account)))
                type = ACCOUNT;
            else if (text.equalsIgnoreCase(context.getString(R.string.invoice_add_pay_type_both)))
                type = BOTH;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return type;
    }
}
