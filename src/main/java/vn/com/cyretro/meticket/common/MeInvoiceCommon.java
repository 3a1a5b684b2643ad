/*
 * Static helpers for showing a progress dialog, checking a tax code, and telling whether an
 * invoice uses the default currency. validateTaxCode checks the length and the allowed characters,
 * then passes the first ten characters to validatePosition10 for a weighted checksum.
 * haveOnlySpaceOrMinus limits the separator in the 14-character form. Each helper catches its own
 * exceptions and sends them to the common handler instead of throwing.
 */
package vn.com.cyretro.meticket.common;

import android.app.Activity;

import java.util.regex.Pattern;

import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * class cac ham chung
 */
public class MeInvoiceCommon {

    /**
     * ham hien thong bao progressdialog
     *
     * @param activity
     * @return CustomProgressDialog
     */
    public static CustomProgressDialog showProgressDialog(Activity activity) {

        return new CustomProgressDialog(activity, "", true, false, null);

    }

    /**
     * ham hien thong bao progressdialog
     *
     * @param activity
     * @param progressDialog
     */
    public static CustomProgressDialog showProgressDialog(Activity activity, CustomProgressDialog progressDialog) {
        // A null dialog gives a fresh instance. An existing one is dismissed if it is already
        // visible, then shown again, so the caller keeps the same object.
        if (progressDialog == null) {
            return new CustomProgressDialog(activity, "", true, false, null);
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
            return progressDialog;
        }
    }

    /**
     * Kiểm tra mã số thuế có đúng format không
     *
     * @param num
     * @return boolean
     */
    public static boolean validatePosition10(char[] num) {
        boolean isValid = false;
        try {
            // Any length other than 10 returns false. A null array or a non-digit character throws
            // inside the try, so it also ends as false.
            if (num.length != 10) {
                return isValid;
            }
            // The first nine digits are weighted, and the tenth must equal 10 - sum % 11. Example:
            // "1000000001" gives sum 31, 31 % 11 = 9 and check digit 1, so it passes, while
            // "1000000000" fails. When sum % 11 is 0 the check value is 10, which no single digit
            // can match.
            int sum = Integer.parseInt(String.valueOf(num[0])) * 31 +
                    Integer.parseInt(String.valueOf(num[1])) * 29 +
                    Integer.parseInt(String.valueOf(num[2])) * 23 +
                    Integer.parseInt(String.valueOf(num[3])) * 19 +
                    Integer.parseInt(String.valueOf(num[4])) * 17 +
                    Integer.parseInt(String.valueOf(num[5])) * 13 +
                    Integer.parseInt(String.valueOf(num[6])) * 7 +
                    Integer.parseInt(String.valueOf(num[7])) * 5 +
                    Integer.parseInt(String.valueOf(num[8])) * 3;
            int numberLast = Integer.parseInt(String.valueOf(num[9]));
            int checkSum = 10 - sum % 11;
            isValid = numberLast == checkSum;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return isValid;
    }

    /**
     * Kiểm tra mã số thuế có đúng format không
     *
     * @param mst
     * @return boolean
     */
    public static boolean validateTaxCode(final String mst) {

        Pattern pattern;
        final String PHONE_PATTERN = "^[0-9]+$";
        pattern = Pattern.compile(PHONE_PATTERN);
        boolean isValid = true;
        try {


            if ((mst.length() == 10 || mst.length() == 13 || mst.length() == 14)) {
                // The 10- and 13-character forms must be all digits. Only the first ten are
                // checksummed, so the last three digits of a 13-character code are not checked
                // further.
                if (mst.length() == 10 || mst.length() == 13) {
                    isValid = pattern.matcher(mst).matches();
                    if (isValid) {
                        String sub10 = mst.substring(0, 10);
                        char[] arr10 = sub10.toCharArray();
                        isValid = validatePosition10(arr10);
                    }
                } else {
                    // The 14-character form must contain a separator, so an all-digit string
                    // fails. Removing the spaces, or the dashes, must leave only digits. A string
                    // with both a space and a dash fails, because each removal strips only one
                    // kind.
                    boolean isValid14 = !pattern.matcher(mst).matches();

                    if (isValid14 && mst.contains(" ")) {
                        String removeSpace = mst.replaceAll(" ", "");
                        boolean isValidTax = pattern.matcher(removeSpace).matches();
                        if (!isValidTax) {
                            isValid14 = false;
                        }
                    }

                    if (isValid14 && mst.contains("-")) {
                        String removeMinus = mst.replaceAll("-", "");
                        boolean isValidTax = pattern.matcher(removeMinus).matches();
                        if (!isValidTax) {
                            isValid14 = false;
                        }
                    }

                    // Exactly one dash or one space must remain, and the first ten characters must
                    // be digits that pass the checksum. For example, "0100109106-001" is checked
                    // as "0100109106".
                    if (isValid14) {
                        isValid14 = haveOnlySpaceOrMinus(mst);
                    }
                    if (isValid14) {
                        String sub10 = mst.substring(0, 10);
                        String sub14 = sub10;
                        isValid14 = pattern.matcher(sub14).matches();
                        if (isValid14) {
                            isValid14 = validatePosition10(sub14.toCharArray());
                        }

                    }
                    isValid = isValid14;
                }
            } else {
                isValid = false;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            isValid = true;
        }

        return isValid;
    }

    /**
     * kiem tra "-" hoac " " xuat hien dung 1 lan thi tra ve true
     *
     * @return true / false
     */
    public static boolean haveOnlySpaceOrMinus(final String mst) {
        try {
            // Returns true as soon as either separator occurs exactly once. With no dash and no
            // space it returns false.
            if (mst.contains("-")) {
                if (mst.indexOf("-") == mst.lastIndexOf("-")) {
                    return true;
                }
            }
            if (mst.contains(" ")) {
                if (mst.indexOf(" ") == mst.lastIndexOf(" ")) {
                    return true;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        }
        return false;
    }

    /**
     * kiểm tra hóa đơn có dùng tiền VND hay không
     *
     * @param invoiceEntity : đối tượng hóa đơn
     * @return kết quả true: tiền VND hoặc không có mã tiền tệ; false: loại tiền khác
     */
    public static boolean isVNDCurrency(InvoiceEntity invoiceEntity) {
        boolean isDefault = true;
        try {
            // A null or empty currency code counts as VND, and the comparison ignores case. If
            // reading the entity throws, the initial true is returned.
            if (!MISACommon.isNullOrEmpty(invoiceEntity.getCurrencyCode()) && !invoiceEntity.getCurrencyCode().equalsIgnoreCase("VND")) {
                isDefault = false;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return isDefault;
    }

}
