package vn.com.cyretro.meticket.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import de.greenrobot.event.EventBus;
import rx.Subscription;
import unnamed.NumberFormatOptionCallback;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.entity.FeedbackNPS;
import vn.com.cyretro.meticket.entity.FeedbackNPSSuccess;
import vn.com.cyretro.meticket.entity.FormatOption;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;
import vn.com.cyretro.meticket.entity.OptionRadioInvoice;
import vn.com.cyretro.meticket.entity.RatingNPS;
import vn.com.cyretro.meticket.enums.TaxType;
import vn.com.cyretro.meticket.event.EventChangeLanguage;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Helpers shared by the whole app: exception logging, JSON conversion, string checks, number
 * and date formatting, the language setting, the keyboard and view state.
 */
public class MISACommon {

    public static final String TAG = "MISACommon";

    /**
     * How long disableView keeps a view disabled, in milliseconds.
     */
    public static final int TIME_DISABLE_VIEW = 1000;

    /**
     * Secret the AES key for encrypt/decrypt is derived from (SHA-256, first 16 bytes).
     */
    private static final String ENCRYPT_SECRET = "vn.com.cyretro.meticket.MISACache";
    /**
     * Changing ENCRYPT_SECRET, the transformation or the IV length makes every value stored by
     * encrypt unreadable by decrypt.
     */
    private static final String ENCRYPT_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * 16 bytes is the AES block size, which CBC needs as its IV length.
     */
    private static final int ENCRYPT_IV_LENGTH = 16;

    //region Exception

    /**
     * Logs an exception.
     *
     * @param e the exception
     */
    public static void handleException(Throwable e) {
        if (e != null) {
            // A null throwable is ignored. Others are logged with their stack trace.
            Log.e(TAG, e.toString(), e);
        }
    }

    //endregion

    //region String

    /**
     * Whether the text is null or empty.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The text, or an empty text for null.
     */
    public static String getStringData(String value) {
        return value == null ? "" : value;
    }

    /**
     * Whether the text is a number (e.g. "12", "0012", "5.5")
     */
    public static boolean isNumber(String value) {
        if (isNullOrEmpty(value)) {
            return false;
        }
        try {
            // parseDouble also accepts "1e5", "NaN", "Infinity" and surrounding spaces. It does
            // not accept the Vietnamese "1.234,5".
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Whether the text is a valid email address.
     */
    public static boolean isValidEmail(String email) {
        return !isNullOrEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Whether the text is a valid phone number: a Vietnamese number starting with 0, 84 or +84, followed by
     * 8 to 10 digits (e.g. 0912345678, +84912345678, 02438123456).
     */
    public static boolean isValidPhoneNumber(String phone) {
        // The 8 to 10 digits are counted after the prefix: 0912345678 is 0 plus 9 digits, and
        // +84912345678 is +84 plus 9. Spaces or dashes inside the number fail.
        return !isNullOrEmpty(phone) && Pattern.compile("^(\\+?84|0)[0-9]{8,10}$").matcher(phone.trim()).matches();
    }

    /**
     * Masks a text (a phone number): only the first 3 and last 3 characters stay visible, e.g.
     * "0912345678" gives "091****678". Text of 6 characters or less is returned as it is.
     */
    public static String hideString(String value) {
        // At 6 characters or less nothing would be hidden between the two visible ends, so the
        // text is kept. Null gives "".
        if (value == null || value.length() <= 6) {
            return getStringData(value);
        }
        StringBuilder builder = new StringBuilder(value.substring(0, 3));
        // One star per hidden character, i.e. length minus 6, e.g. 4 stars for 10 characters.
        for (int i = 3; i < value.length() - 3; i++) {
            builder.append('*');
        }
        builder.append(value.substring(value.length() - 3));
        return builder.toString();
    }

    /**
     * Masks an email address: the part before "@" keeps its first 3 characters (1 if it is 3 or shorter) and
     * the domain stays, e.g. "nguyenvana@gmail.com" gives "ngu*******@gmail.com". Text without
     * "@" is masked as hideString does.
     */
    public static String hideStringEmail(String email) {
        if (email == null || !email.contains("@")) {
            return hideString(email);
        }
        // The first "@" splits the name from the domain.
        int index = email.indexOf("@");
        String name = email.substring(0, index);
        int visible = name.length() > 3 ? 3 : Math.min(1, name.length());
        StringBuilder builder = new StringBuilder(name.substring(0, visible));
        for (int i = visible; i < name.length(); i++) {
            builder.append('*');
        }
        builder.append(email.substring(index));
        return builder.toString();
    }

    /**
     * Short name for an avatar: the first letters of the first and last words, upper case,
     * e.g. "Nguyễn Văn An" gives "NA"; one word gives its first letter.
     */
    public static String getShortName(String fullName) {
        String shortName = "";
        try {
            // Blank text gives "".
            if (!isNullOrEmpty(fullName) && !fullName.trim().isEmpty()) {
                String[] words = fullName.trim().split("\\s+");
                // The trimmed text starts with a non-space, so the first word is never empty. One
                // UTF-16 char is taken.
                shortName = words[0].substring(0, 1);
                if (words.length > 1) {
                    shortName += words[words.length - 1].substring(0, 1);
                }
                shortName = shortName.toUpperCase();
            }
        } catch (Exception e) {
            handleException(e);
        }
        return shortName;
    }

    /**
     * Removes Vietnamese accents, e.g. "Ngân hàng Đông Á" gives "Ngan hang Dong A".
     */
    public static String stripAcents(String value) {
        if (value == null) {
            return "";
        }
        String normalized = Normalizer.normalize(value, Normalizer.Form.NFD);
        // NFD splits each accented letter into its base and its marks, so "ế" loses both marks and
        // gives "e".
        normalized = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(normalized).replaceAll("");
        // Đ and đ have no Unicode decomposition, so they are mapped by hand.
        return normalized.replace('đ', 'd').replace('Đ', 'D');
    }

    /**
     * Turns HTML text into styled display text.
     */
    public static Spanned getTextHtml(String html) {
        // FROM_HTML_MODE_LEGACY on API 24 and later gives the same result as the one-argument form
        // used below that. Null html shows as empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(getStringData(html), Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(getStringData(html));
    }

    /**
     * Display name of an invoice template in search results: "ReportName - InvSeries".
     */
    public static String buildTextSearchTemplate(InvoiceTemplateEntity template) {
        // A null template throws. Null fields show as empty, e.g. " - " when both are null.
        return String.format("%s - %s", getStringData(template.getReportName()), getStringData(template.getInvSeries()));
    }

    /**
     * Color of a code such as "#RRGGBB" or "#AARRGGBB"; an unreadable code gives gray.
     */
    public static int parseColor(String colorCode) {
        try {
            // Color.parseColor accepts only 7 or 9 character codes and color names, so "#FFF" and
            // null fall to gray.
            return Color.parseColor(colorCode.trim());
        } catch (Exception e) {
            handleException(e);
        }
        return Color.GRAY;
    }

    /**
     * A new random identifier.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Device identifier: a UUID made on first use and kept in its own preferences (DEVICE_ID), not in
     * MISACache, so every call on this install gives the same value: it outlives the
     * MISACache.clearAll() of a logout, and a device remembered at two-layer authentication stays so.
     */
    public static String generateUID() {
        SharedPreferences preferences = MEInvoiceApplication.getInstance().getSharedPreferences(MeInvoiceConstant.DEVICE_ID, Context.MODE_PRIVATE);
        String deviceID = preferences.getString(MeInvoiceConstant.DEVICE_ID, "");
        if (isNullOrEmpty(deviceID)) {
            deviceID = getUUID();
            // commit writes before returning, so the id is stored before it is handed out, and
            // later calls read it back.
            preferences.edit().putString(MeInvoiceConstant.DEVICE_ID, deviceID).commit();
        }
        return deviceID;
    }

    /**
     * Encrypts a text (AES/CBC, a random IV placed before the cipher text, Base64).
     *
     * @param value the text to encrypt
     * @return the encrypted text; empty text gives empty text
     */
    public static String encrypt(String value) throws Exception {
        if (isNullOrEmpty(value)) {
            return "";
        }
        byte[] iv = new byte[ENCRYPT_IV_LENGTH];
        // A fresh IV per call makes the same text encrypt differently each time. decrypt reads the
        // IV back from the first 16 bytes.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(ENCRYPT_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getEncryptKey(), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // The layout is the IV then the cipher text, e.g. a 5-byte text pads to one 16-byte block:
        // 32 bytes in all, 44 Base64 characters.
        byte[] data = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, data, 0, iv.length);
        System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);
        // NO_WRAP leaves out line breaks, and decrypt decodes with the same flag.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Decrypts a text made by encrypt.
     *
     * @param value the encrypted text
     * @return the original text; empty text gives empty text
     */
    public static String decrypt(String value) throws Exception {
        if (isNullOrEmpty(value)) {
            return "";
        }
        // Text not made by encrypt usually throws here or below (bad Base64, too short for the IV,
        // bad padding). The caller gets the exception.
        byte[] data = Base64.decode(value, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(ENCRYPT_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, getEncryptKey(), new IvParameterSpec(data, 0, ENCRYPT_IV_LENGTH));
        byte[] decrypted = cipher.doFinal(data, ENCRYPT_IV_LENGTH, data.length - ENCRYPT_IV_LENGTH);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec getEncryptKey() throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(ENCRYPT_SECRET.getBytes(StandardCharsets.UTF_8));
        // Only the first 16 of the 32 hash bytes are used, giving an AES-128 key. The key is
        // derived again on each call.
        return new SecretKeySpec(hash, 0, 16, "AES");
    }

    //endregion

    //region JSON

    /**
     * Converts an object to JSON.
     */
    public static String convertObjectToJson(Object object) {
        try {
            // A null object gives the text "null", not "".
            return new Gson().toJson(object);
        } catch (Exception e) {
            handleException(e);
        }
        return "";
    }

    /**
     * Converts JSON to an object.
     *
     * @return the object, or null if the JSON is empty or invalid
     */
    public static <T> T convertJsonToObject(String json, Class<T> classOfT) {
        try {
            return new Gson().fromJson(json, classOfT);
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * Converts JSON to a list.
     *
     * @param type type of the list, e.g. new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType()
     * @return the list (as the type the caller expects), or null if the JSON is empty or invalid
     */
    public static <T> T convertJsonToList(String json, Type type) {
        try {
            // The result is cast unchecked to the caller's T. A type that does not match fails
            // with ClassCastException where the caller uses it, not here.
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    //endregion

    //region Number

    /**
     * Applies the configured number of decimal digits to the shared number formats of
     * MEInvoiceApplication. Each format then shows exactly the configured digits, e.g. 2 digits
     * show 5 as "5,00", and 0 digits show no decimal separator. decimalFormatMoney stays whole
     * numbers: the input watchers use it for text typed without a decimal comma. A null option
     * leaves the formats as they are.
     */
    public static void configDecimal(FormatOption formatOption) {
        // Without an option the formats keep their previous digits.
        if (formatOption == null) {
            return;
        }
        // The formats are shared objects, so every screen formatting with them sees the change at
        // once.
        setFractionDigits(MEInvoiceApplication.decimalFormatPrice, formatOption.DecimalDigitCurrency);
        setFractionDigits(MEInvoiceApplication.decimalFormatForeignPrice, formatOption.DecimalDigitCurrencyOC);
        setFractionDigits(MEInvoiceApplication.decimalFormatUnitPrice, formatOption.DecimalDigitUnitPrice);
        setFractionDigits(MEInvoiceApplication.decimalFormatForeignUnitPrice, formatOption.DecimalDigitUnitPriceOC);
        setFractionDigits(MEInvoiceApplication.decimalFormatQuantity, formatOption.DecimalDigitQuantity);
        setFractionDigits(MEInvoiceApplication.decimalFormatPercent, formatOption.DecimalDigitPercent);
        // The discount rate uses the percent digit setting, the same as decimalFormatPercent.
        setFractionDigits(MEInvoiceApplication.decimalFormatDiscountRate, formatOption.DecimalDigitPercent);
    }

    private static void setFractionDigits(DecimalFormat decimalFormat, int digits) {
        decimalFormat.setMinimumFractionDigits(digits);
        decimalFormat.setMaximumFractionDigits(digits);
        // With 0 digits no trailing separator is shown, so 5 gives "5", not "5,".
        decimalFormat.setDecimalSeparatorAlwaysShown(digits > 0);
        // HALF_UP rounds halves away from zero, e.g. 2.5 with 0 digits gives "3" where the default
        // HALF_EVEN gives "2".
        decimalFormat.setRoundingMode(java.math.RoundingMode.HALF_UP);
    }

    /**
     * Loads the number format setting from the server (System/GetNumberFormatOption).
     * NumberFormatOptionCallback caches the answer (MISACache.setSettingDecimal) and applies it
     * with configDecimal.
     */
    public static Subscription getNumberFormatOption() {
        // The returned Subscription lets the caller unsubscribe when it no longer needs the
        // answer.
        return MeInvoiceService.getNumberFormatOption(new NumberFormatOptionCallback());
    }

    /**
     * Formats with a shared format; with isFormatDecimal false the fraction is not padded with
     * zeros (a copy of the format with no minimum digits is used, so "5,00" shows as "5").
     */
    private static String format(DecimalFormat decimalFormat, double value, boolean isFormatDecimal) {
        try {
            if (isFormatDecimal) {
                return decimalFormat.format(value);
            }
            // A clone keeps the shared format padded. The maximum digits still apply, e.g. with 2
            // digits 5.256 gives "5,26" and 5.0 gives "5".
            DecimalFormat unpadded = (DecimalFormat) decimalFormat.clone();
            unpadded.setMinimumFractionDigits(0);
            unpadded.setDecimalSeparatorAlwaysShown(false);
            return unpadded.format(value);
        } catch (Exception e) {
            handleException(e);
        }
        // On failure the plain Java text is returned, with "." as decimal point, e.g. "5.0".
        return String.valueOf(value);
    }

    /**
     * Formats an amount of money (VND), e.g. 1234567 gives "1.234.567"
     */
    public static String getFormatTotalAmount(double value) {
        return format(MEInvoiceApplication.decimalFormatPrice, value, true);
    }

    /**
     * Formats an amount in a foreign currency.
     */
    public static String getFormatTotalAmountForeign(double value) {
        return format(MEInvoiceApplication.decimalFormatForeignPrice, value, true);
    }

    /**
     * Formats a unit price (VND).
     */
    public static String getFormatUnitPrice(double value) {
        return format(MEInvoiceApplication.decimalFormatUnitPrice, value, true);
    }

    /**
     * Formats a unit price in a foreign currency.
     */
    public static String getFormatUnitPriceForeign(double value) {
        return format(MEInvoiceApplication.decimalFormatForeignUnitPrice, value, true);
    }

    /**
     * Formats a quantity.
     *
     * @param isFormatDecimal true: the configured decimal digits are always shown ("2,00");
     *                        false: the unformatted style without padding zeros ("2")
     */
    public static String getFormatQuantity(double value, boolean isFormatDecimal) {
        return format(MEInvoiceApplication.decimalFormatQuantity, value, isFormatDecimal);
    }

    /**
     * Formats a discount rate (%).
     *
     * @param isFormatDecimal true: the configured decimal digits are always shown ("5,00");
     *                        false: the unformatted style without padding zeros ("5")
     */
    public static String getFormatDiscountRate(double value, boolean isFormatDecimal) {
        return format(MEInvoiceApplication.decimalFormatDiscountRate, value, isFormatDecimal);
    }

    /**
     * Reads a number in the Vietnamese style ("." groups thousands, "," marks decimals), e.g.
     * "1.234,5" gives 1234.5. Empty or unreadable text gives 0.
     */
    public static double formatNumberVN(String value) {
        try {
            if (!isNullOrEmpty(value) && !value.trim().isEmpty()) {
                // Every "." is dropped before "," becomes the decimal point, so "1.5" reads as 15
                // and "-1.234,5" as -1234.5.
                return Double.parseDouble(value.trim().replaceAll("\\.", "").replaceAll(",", "."));
            }
        } catch (Exception e) {
            handleException(e);
        }
        return 0;
    }

    /**
     * Reads a displayed amount: characters other than digits, ",", "." and "-" (currency
     * symbols, spaces) are dropped, then the text is read as formatNumberVN does, e.g.
     * "1.000.000 đ" gives 1000000.
     */
    public static double convertCurrencyToDouble(String value) {
        if (value == null) {
            return 0;
        }
        // Comma grouping or a sign in the middle does not read and gives 0, e.g. "1,000,000 $"
        // becomes "1.000.000".
        return formatNumberVN(value.replaceAll("[^0-9,.\\-]", ""));
    }

    /**
     * Fraction digits of a number written with a "." decimal point, e.g. "123.45" gives "45"; no "." gives "".
     */
    public static String getFractional(String value) {
        if (value == null || !value.contains(".")) {
            return "";
        }
        // Only the first "." splits, so "1.2.3" gives "2.3".
        return value.substring(value.indexOf(".") + 1);
    }

    /**
     * Whether a number being typed in the Vietnamese style is well formed: digits and "." groups, then at
     * most one "," with digits after it, e.g. "1.234,5" and "12," are right, "12,,5" and
     * "1,2.3" are not.
     */
    public static boolean isRightFormatDecimal(String value) {
        // Every part is optional, so "", "-" and "," pass. The dots are not checked, so "1..2"
        // passes too.
        return value != null && Pattern.compile("^-?[0-9.]*(,[0-9]*)?$").matcher(value).matches();
    }

    //endregion

    //region Date

    /**
     * Drops the time of day: a new date at 00:00:00.000 of the same day; the given date is not
     * changed.
     */
    public static Date removeTime(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return formatDate(calendar);
    }

    /**
     * The day of the calendar at 00:00:00.000; the calendar is not changed.
     */
    public static Date formatDate(Calendar calendar) {
        Calendar result = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond, which set(year, month, day)
        // would otherwise take from now.
        result.clear();
        // The fields are read in the given calendar's time zone and rebuilt in the device's zone.
        result.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return result.getTime();
    }

    /**
     * Today at 00:00:00.000.
     */
    public static Date getCurrentDay() {
        return formatDate(Calendar.getInstance());
    }

    /**
     * Whether two calendars are on the same day (the time of day is ignored).
     */
    public static boolean compareDate(Calendar calendar1, Calendar calendar2) {
        // Null on either side gives false.
        return calendar1 != null && calendar2 != null
                && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Current month, counted from 0 (0 is January).
     */
    public static int getMonthOfYear() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * First day of this month (00:00:00).
     */
    public static Date getStartDateOfCurrentMonth() {
        return DateTimeHelper.getThisMonth(new Date())[0];
    }

    /**
     * Last day of this month (23:59:59.999).
     */
    public static Date getEndDateOfCurrentMonth() {
        return DateTimeHelper.getThisMonth(new Date())[1];
    }

    /**
     * First day of this quarter.
     */
    public static Date getStartDateOfThisQuarter() {
        return DateTimeHelper.getThisQuarter(new Date())[0];
    }

    /**
     * Last day of this quarter.
     */
    public static Date getEndDateOfThisQuarter() {
        return DateTimeHelper.getThisQuarter(new Date())[1];
    }

    /**
     * First day of this year.
     */
    public static Date getStartDateThisYear() {
        return DateTimeHelper.getThisYear(new Date())[0];
    }

    /**
     * Last day of this year.
     */
    public static Date getEndDateThisYear() {
        return DateTimeHelper.getThisYear(new Date())[1];
    }

    /**
     * A date in the month, quarter or year before the current one.
     */
    private static Date getDateBefore(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // From the 1st, so going back a month never lands in the same month (e.g. from 31 March).
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // With amount 3 the date lands in the quarter before, e.g. 1 January moves to 1 October of
        // the year before.
        calendar.add(field, -amount);
        return calendar.getTime();
    }

    /**
     * First day of last month.
     */
    public static Date getStartDateOfLastMonth() {
        return DateTimeHelper.getThisMonth(getDateBefore(Calendar.MONTH, 1))[0];
    }

    /**
     * Last day of last month.
     */
    public static Date getEndDateOfLastMonth() {
        return DateTimeHelper.getThisMonth(getDateBefore(Calendar.MONTH, 1))[1];
    }

    /**
     * First day of last quarter.
     */
    public static Date getStartDateOfLastQuater() {
        return DateTimeHelper.getThisQuarter(getDateBefore(Calendar.MONTH, 3))[0];
    }

    /**
     * Last day of last quarter.
     */
    public static Date getEndDateOfLastQuarter() {
        return DateTimeHelper.getThisQuarter(getDateBefore(Calendar.MONTH, 3))[1];
    }

    /**
     * First day of last year.
     */
    public static Date getStartDateOfLastYear() {
        return DateTimeHelper.getThisYear(getDateBefore(Calendar.YEAR, 1))[0];
    }

    /**
     * Last day of last year.
     */
    public static Date getEndDateOfLastYear() {
        return DateTimeHelper.getThisYear(getDateBefore(Calendar.YEAR, 1))[1];
    }

    /**
     * Label of a filter range: the name of the preset (today, this month, this quarter,
     * this year, last month, last quarter, last year) whose days match fromDate and toDate, or
     * "dd/MM/yyyy - dd/MM/yyyy" for any other range.
     */
    public static String checkTypeFromDateToDate(Date fromDate, Date toDate, Context context) {
        try {
            // Both ends are reduced to days, so a range is named by its days whatever times it
            // carries.
            Date start = removeTime(fromDate);
            Date end = removeTime(toDate);
            CommonEnum.TimeTypeEnum type = CommonEnum.TimeTypeEnum.Option;
            // Today matches only when both ends fall on today.
            if (isSameRange(start, end, new Date(), new Date())) {
                type = CommonEnum.TimeTypeEnum.Today;
            } else if (isSameRange(start, end, getStartDateOfCurrentMonth(), getEndDateOfCurrentMonth())) {
                type = CommonEnum.TimeTypeEnum.ThisMonth;
            } else if (isSameRange(start, end, getStartDateOfThisQuarter(), getEndDateOfThisQuarter())) {
                type = CommonEnum.TimeTypeEnum.ThisQuarter;
            } else if (isSameRange(start, end, getStartDateThisYear(), getEndDateThisYear())) {
                type = CommonEnum.TimeTypeEnum.ThisYear;
            } else if (isSameRange(start, end, getStartDateOfLastMonth(), getEndDateOfLastMonth())) {
                type = CommonEnum.TimeTypeEnum.LastMonth;
            } else if (isSameRange(start, end, getStartDateOfLastQuater(), getEndDateOfLastQuarter())) {
                type = CommonEnum.TimeTypeEnum.LastQuarter;
            } else if (isSameRange(start, end, getStartDateOfLastYear(), getEndDateOfLastYear())) {
                type = CommonEnum.TimeTypeEnum.LastYear;
            }
            if (type != CommonEnum.TimeTypeEnum.Option) {
                return CommonEnum.TimeTypeEnum.getStringValue(type.getValue(), context);
            }
            // The label shows the dates as given, not the reduced ones.
            return String.format("%s - %s", DateTimeUtils.convertDateToString(fromDate, "dd/MM/yyyy"),
                    DateTimeUtils.convertDateToString(toDate, "dd/MM/yyyy"));
        } catch (Exception e) {
            handleException(e);
        }
        return "";
    }

    private static boolean isSameRange(Date start, Date end, Date presetStart, Date presetEnd) {
        // The presets end at 23:59:59.999, so they are reduced to days before comparing. start and
        // end already are.
        return start != null && end != null && start.equals(removeTime(presetStart)) && end.equals(removeTime(presetEnd));
    }

    //endregion

    //region Language

    /**
     * The language is kept in its own preferences (MeInvoiceConstant.PREF_LANGUAGE_NAME), not in
     * MISACache: it is read from attachBaseContext, before the application instance MISACache
     * needs exists, and it must survive the MISACache.clearAll() of a logout.
     */
    private static SharedPreferences getLanguagePreferences(Context context) {
        return context.getSharedPreferences(MeInvoiceConstant.PREF_LANGUAGE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saved language: "vi" (the default, MeInvoiceConstant.LANGUAGE_DEFAULT) or "en"
     */
    public static String getCacheLanguage(Context context) {
        return getLanguagePreferences(context).getString(MeInvoiceConstant.CACHE_LANGUAGE, MeInvoiceConstant.LANGUAGE_DEFAULT);
    }

    /**
     * Saves the language, applies it to context (the application context, whose configuration
     * the open screens copy) and posts EventChangeLanguage so the open screens restart.
     *
     * @param language "vi" or "en"
     */
    public static void saveCacheLanguage(Context context, String language) {
        // The language is stored first because updateLanguageConfig reads it back from these
        // preferences. The event is posted last, so restarting screens find the new configuration
        // already applied.
        getLanguagePreferences(context).edit().putString(MeInvoiceConstant.CACHE_LANGUAGE, language).commit();
        updateLanguageConfig(context);
        EventBus.getDefault().post(new EventChangeLanguage());
    }

    /**
     * Applies the saved language to the resources configuration of context.
     */
    public static void updateLanguageConfig(Context context) {
        try {
            // Locale.setDefault changes the default locale of the whole process, which
            // String.format and toUpperCase use.
            Locale locale = new Locale(getCacheLanguage(context));
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Language sent to isMAC: "vi-VN" or "en-US", from the saved language.
     */
    public static String getLanguage() {
        String language = MeInvoiceConstant.LANGUAGE_DEFAULT;
        try {
            language = getCacheLanguage(MEInvoiceApplication.getInstance());
        } catch (Exception e) {
            handleException(e);
        }
        // Any saved value other than LANGUAGE_ENG gives "vi-VN".
        return MeInvoiceConstant.LANGUAGE_ENG.equals(language) ? "en-US" : "vi-VN";
    }

    //endregion

    //region View

    /**
     * Disables a view for a moment after a tap so a quick second tap does nothing; it is enabled
     * again after
     * TIME_DISABLE_VIEW ms.
     */
    public static void disableView(final View view) {
        try {
            if (view != null) {
                view.setEnabled(false);
                // Re-enabling runs on the main thread after TIME_DISABLE_VIEW, and the handler
                // holds the view until then.
                new Handler(Looper.getMainLooper()).postDelayed(() -> view.setEnabled(true), TIME_DISABLE_VIEW);
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Shows the keyboard for the edit text, with the cursor at the end of the text.
     */
    public static void showKeyboardWithEditText(EditText editText) {
        // Null text puts the cursor at 0.
        showKeyboardWithEditText(editText, editText.getText() == null ? 0 : editText.getText().length());
    }

    /**
     * Shows the keyboard for the edit text, with the cursor at position.
     */
    public static void showKeyboardWithEditText(EditText editText, int position) {
        try {
            editText.requestFocus();
            // A position past the end of the text throws here, before the keyboard request. The
            // keyboard is then not shown and the exception is only logged.
            editText.setSelection(position);
            InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Limits the number of characters of the edit text.
     */
    public static void setMaxLengthEdittxt(EditText editText, int maxLength) {
        // This replaces every filter already set on the edit text, not only a previous length
        // limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Tints a vector icon.
     *
     * @param color color resource id (R.color)
     */
    public static void setTintColorVector(ImageView imageView, Context context, int color) {
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // mutate keeps the tint on this drawable, not on other views sharing the same
                // resource.
                drawable = DrawableCompat.wrap(drawable).mutate();
                // color must be a resource id. An ARGB value fails the lookup and is only logged.
                DrawableCompat.setTint(drawable, ContextCompat.getColor(context, color));
                imageView.setImageDrawable(drawable);
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Whether the view is visible in the scroll view (any part of it on screen).
     */
    public static boolean isVisibleViewInScrollview(View scrollView, View view) {
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        return view.getLocalVisibleRect(scrollBounds);
    }

    /**
     * Lays the screen out under a transparent status bar; the screen puts a view of getHeightStatusBar
     * height at its top instead.
     */
    public static void setFullStatusBar(Activity activity) {
        try {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, with FLAG_TRANSLUCENT_STATUS cleared, is needed
            // for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN draws the content under the status bar. LAYOUT_STABLE keeps the
            // insets the same when bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Sets the status bar color.
     *
     * @param color color resource id (R.color)
     */
    public static void setFullStatusBar(Activity activity, int color) {
        try {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Height of the status bar (px).
     */
    public static int getHeightStatusBar(Context context) {
        int height = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier gives 0 when the resource is missing, and the height then stays 0.
            if (resourceId > 0) {
                height = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            handleException(e);
        }
        return height;
    }

    /**
     * Height of the screen (px).
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Converts dp to pixels with the device's screen density.
     */
    public static float convertDpToPixel(float dp) {
        // Uses the system density, not a context's, e.g. 16 dp at density 2.0 gives 32 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Whether the network is connected.
     */
    public static boolean checkNetwork(Context context) {
        return ContextCommon.checkNetwork(context);
    }

    //endregion

    //region List data

    /**
     * VAT rates to choose from: 10%, 5%, 0% and non-taxable, in the order of TaxType.getListItem.
     */
    public static List<BaseItem> getListItemTaxInvoice(Context context) {
        List<BaseItem> list = new ArrayList<>();
        try {
            // The list keeps this order. The fourth item is the non-taxable label, not a rate.
            list.add(new OptionRadioInvoice(TaxType.getTaxValue(TaxType.TEN)));
            list.add(new OptionRadioInvoice(TaxType.getTaxValue(TaxType.FIVE)));
            list.add(new OptionRadioInvoice(TaxType.getTaxValue(TaxType.ZERO)));
            list.add(new OptionRadioInvoice(context.getString(R.string.non_taxable)));
        } catch (Exception e) {
            handleException(e);
        }
        // After a failure the items already added are kept, so the list can be shorter than four.
        return list;
    }

    /**
     * Content of the NPS score dialog (0 to 10).
     */
    public static List<BaseItem> getListRateNPS() {
        List<BaseItem> list = new ArrayList<>();
        list.add(new RatingNPS());
        return list;
    }

    /**
     * Content of the NPS feedback dialog for the score given.
     */
    public static List<BaseItem> getListCommentNPS(int point) {
        List<BaseItem> list = new ArrayList<>();
        list.add(new FeedbackNPS(point));
        return list;
    }

    /**
     * Content of the thank-you dialog after the NPS is sent.
     */
    public static List<BaseItem> getListRateSuccess() {
        List<BaseItem> list = new ArrayList<>();
        list.add(new FeedbackNPSSuccess());
        return list;
    }

    //endregion
}
