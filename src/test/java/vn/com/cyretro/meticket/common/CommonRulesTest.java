/*
 * Runs the app's shared helpers against fixed inputs and checks their exact text or values.
 * configDecimal and saveCacheLanguage set static state that the calls after them read, so the
 * order of steps inside each test matters.
 */
package vn.com.cyretro.meticket.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.entity.FormatOption;
import vn.com.cyretro.meticket.entity.PrintSetting;

/**
 * The number, date, JSON and language rules that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Test
    public void numbersUseVietnameseSeparatorsAndTheServersDigits() {
        // Vietnamese style: a dot between each group of thousands and a comma before the decimals,
        // so 1234567.5 reads 1.234.567,5.
        assertEquals("1.234.567,5", MISACommon.getFormatTotalAmount(1234567.5));
        assertEquals(1234.5, MISACommon.formatNumberVN("1.234,5"), 0.0);
        // The trailing currency sign and the group dots are expected to be ignored, leaving one
        // million.
        assertEquals(1000000, MISACommon.convertCurrencyToDouble("1.000.000 đ"), 0.0);
        assertTrue(MISACommon.isRightFormatDecimal("1.234,5"));
        // Two commas in a row are rejected.
        assertFalse(MISACommon.isRightFormatDecimal("12,,5"));

        FormatOption option = new FormatOption();
        option.DecimalDigitQuantity = 2;
        // With two decimal digits configured, the boolean chooses between padding to that count
        // (2,50) and dropping the trailing zero (2,5).
        MISACommon.configDecimal(option);
        assertEquals("2,50", MISACommon.getFormatQuantity(2.5, true));
        assertEquals("2,5", MISACommon.getFormatQuantity(2.5, false));
    }

    @Test
    public void datesRoundTripThroughTheirTextForm() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set leaves the current milliseconds in place, so they are cleared as well; the
        // parsed date has none, and without this the round trip would not compare equal.
        calendar.set(2026, Calendar.MARCH, 9, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String text = DateTimeUtils.convertDateToString(calendar.getTime(), "dd/MM/yyyy");
        assertEquals("09/03/2026", text);
        Date back = DateTimeUtils.convertStringToDate("dd/MM/yyyy", text);
        assertEquals(calendar.getTime(), back);
        // Text that does not match the pattern gives null rather than an exception.
        assertEquals(null, DateTimeUtils.convertStringToDate("dd/MM/yyyy", "not a date"));
    }

    @Test
    public void jsonRoundTripKeepsTheFields() {
        // Only the connect type and printer type are compared after the round trip; the third
        // constructor argument is left null.
        PrintSetting setting = new PrintSetting(0, 1, null);
        PrintSetting back = MISACommon.convertJsonToObject(MISACommon.convertObjectToJson(setting), PrintSetting.class);
        assertEquals(setting.getConnectType(), back.getConnectType());
        assertEquals(setting.getPrinterType(), back.getPrinterType());
    }

    @Test
    public void savedLanguageIsAppliedToTheResources() {
        MEInvoiceApplication app = (MEInvoiceApplication) RuntimeEnvironment.getApplication();
        // With no language saved yet, vi is read back.
        assertEquals("vi", MISACommon.getCacheLanguage(app));
        MISACommon.saveCacheLanguage(app, "en");
        assertEquals("en", MISACommon.getCacheLanguage(app));
        // Saving also switches the application's resource locale, and getLanguage reports en as
        // the en-US code.
        assertEquals(new Locale("en"), app.getResources().getConfiguration().getLocales().get(0));
        assertEquals("en-US", MISACommon.getLanguage());
    }
}
