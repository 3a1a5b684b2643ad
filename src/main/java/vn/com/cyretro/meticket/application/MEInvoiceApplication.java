/*
 * Prepares process-wide state before any screen runs. onCreate configures the shared number
 * formatters with Vietnamese symbols. It then reads cached values (the extension list, the decimal
 * setting, the sign-data flag and the printer setting) into static fields and printSetting, builds
 * printerBusiness from that setting, applies the language, starts the Sunmi printer service and
 * installs a default uncaught exception handler. The printer setters either change printSetting in
 * place or replace it, and each one writes it back to the cache so the next start reads the same
 * choice.
 */
package vn.com.cyretro.meticket.application;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.oN;
import unnamed.CachedExtensionListTypeToken;
import unnamed.ExtensionOwner;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.printbluetooths.ConnectType;
import vn.com.cyretro.meticket.controller.printbluetooths.PrinterBusiness;
import vn.com.cyretro.meticket.entity.Extension;
import vn.com.cyretro.meticket.entity.PrintSetting;
import vn.com.cyretro.meticket.entity.Printer;
import vn.com.cyretro.meticket.util.SunmiPrintHelper;
import vn.com.cyretro.printerlib.enums.PrinterType;
import vn.com.cyretro.printerlib.sunmi.SunMiPrintDriver;

public class MEInvoiceApplication extends MultiDexApplication implements ExtensionOwner {
    public static final String TAG = "MEInvoiceApplication";
    public static boolean hasBeenCheckedUpdate = false;
    public static boolean hasSignData = false;
    /**
     * These formatters are static, so every caller shares one instance and one configuration;
     * onCreate sets their symbols, fraction digits and rounding.
     */
    public static DecimalFormat decimalFormatMoney = new DecimalFormat("###,###");
    public static DecimalFormat decimalFormatPercent = new DecimalFormat("###,###.##");
    public static DecimalFormat decimalFormatQuantity = new DecimalFormat("###,###.##");
    public static DecimalFormat decimalFormatUnitPrice = new DecimalFormat("###,###.##");
    public static DecimalFormat decimalFormatPrice = new DecimalFormat("###,###.##");
    public static DecimalFormat decimalFormatDiscountRate = new DecimalFormat("###,###.##");
    public static DecimalFormat decimalFormatForeignUnitPrice = new DecimalFormat("###,###.##");
    public static DecimalFormat decimalFormatForeignPrice = new DecimalFormat("###,###.##");
    public static DecimalFormat decimalFormatCount;
    /**
     * Set first in onCreate; getInstance returns null before that.
     */
    public static MEInvoiceApplication mInstance;
    // Cấu hình máy in trong hệ thống
    public static PrinterBusiness printerBusiness;
    /**
     * Filled by getConfigSettingPrinter, which substitutes a saved default when the cache holds no
     * setting.
     */
    public PrintSetting printSetting;

    public static synchronized MEInvoiceApplication getInstance() {
        return mInstance;
    }


    /**
     * Lấy html in hóa đơn convert.
     */
    public static String htmlTicketConvert;

    /**
     * The list is final, so its contents are replaced in place with clear and then addAll, and
     * references to it see the new entries.
     */
    public static final ArrayList<Extension> lstExtension = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        // The configured language is applied to the base context before super attaches it.
        MISACommon.updateLanguageConfig(base);
        super.attachBaseContext(base);
    }

    public PrintSetting getPrintSetting() {
        return printSetting;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        try {

            // Vietnamese symbols use '.' for grouping and ',' for decimals. For example,
            // decimalFormatMoney with HALF_UP turns 1234567.5 into "1.234.568".
            decimalFormatMoney.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale("vi")));
            decimalFormatUnitPrice.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale("vi")));
            decimalFormatForeignUnitPrice.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale("vi")));
            decimalFormatQuantity.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale("vi")));
            decimalFormatPercent.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale("vi")));
            // Setting both minimum and maximum to 2, with the separator always shown, gives a
            // fixed two decimals: 12.5 becomes "12,50" and 7 becomes "7,00". No rounding mode is
            // set for this formatter, so it keeps DecimalFormat's default HALF_EVEN.
            decimalFormatPercent.setMinimumFractionDigits(2);
            decimalFormatPercent.setDecimalSeparatorAlwaysShown(true);
            decimalFormatPercent.setMaximumFractionDigits(2);
            decimalFormatMoney.setRoundingMode(RoundingMode.HALF_UP);
            // Quantities show up to two decimals and drop the separator for whole numbers: 3.0
            // becomes "3" and 2.456 becomes "2,46".
            decimalFormatQuantity.setMinimumFractionDigits(0);
            decimalFormatQuantity.setDecimalSeparatorAlwaysShown(false);
            decimalFormatQuantity.setMaximumFractionDigits(2);
            decimalFormatQuantity.setRoundingMode(RoundingMode.HALF_UP);
            // Unit prices keep up to ten decimals, so 1500.125 becomes "1.500,125". Foreign unit
            // prices below are capped at four decimals and prices at three.
            decimalFormatUnitPrice.setMinimumFractionDigits(0);
            decimalFormatUnitPrice.setDecimalSeparatorAlwaysShown(false);
            decimalFormatUnitPrice.setMaximumFractionDigits(10);
            decimalFormatUnitPrice.setRoundingMode(RoundingMode.HALF_UP);
            decimalFormatForeignUnitPrice.setMinimumFractionDigits(0);
            decimalFormatForeignUnitPrice.setDecimalSeparatorAlwaysShown(false);
            decimalFormatForeignUnitPrice.setMaximumFractionDigits(4);
            decimalFormatForeignUnitPrice.setRoundingMode(RoundingMode.HALF_UP);
            decimalFormatPrice.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale("vi")));
            decimalFormatPrice.setMinimumFractionDigits(0);
            decimalFormatPrice.setDecimalSeparatorAlwaysShown(false);
            decimalFormatPrice.setMaximumFractionDigits(3);
            decimalFormatPrice.setRoundingMode(RoundingMode.HALF_UP);
            decimalFormatForeignPrice.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale("vi")));
            decimalFormatForeignPrice.setMinimumFractionDigits(0);
            decimalFormatForeignPrice.setDecimalSeparatorAlwaysShown(false);
            decimalFormatForeignPrice.setMaximumFractionDigits(3);
            decimalFormatForeignPrice.setRoundingMode(RoundingMode.HALF_UP);
            // Discount rates show a fixed two decimals like the percent format, so 5 becomes
            // "5,00", but they round HALF_UP.
            decimalFormatDiscountRate.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale("vi")));
            decimalFormatDiscountRate.setMinimumFractionDigits(2);
            decimalFormatDiscountRate.setDecimalSeparatorAlwaysShown(true);
            decimalFormatDiscountRate.setMaximumFractionDigits(2);
            decimalFormatDiscountRate.setRoundingMode(RoundingMode.HALF_UP);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        ContextCommon.overrideFont(getApplicationContext(), "MONOSPACE",
                "fonts/Roboto.ttf");
        // The cache singleton is obtained before the four loaders below, which all read from it.
        MISACache.getInstance();
        getCacheCustomField();
        getConfigDecimal();
        getConfigSignData();
        getConfigSettingPrinter();
        // Must follow getConfigSettingPrinter, which makes sure printSetting is set.
        // printerBusiness starts with the cached printer, which is null for the Bluetooth default.
        printerBusiness = new PrinterBusiness(printSetting.getPrinter());
        MISACommon.updateLanguageConfig(this);
        SunmiPrintHelper.getInstance().initSunmiPrinterService(this, null);

        //bắt sự kiện log lỗi khi xảy ra không mong muốn
        Thread.setDefaultUncaughtExceptionHandler(new oN(this));

    }

    /**
     * lấy cấu hình setting custom field từ cache
     */
    private void getCacheCustomField() {
        try {
            String data = MISACache.getInstance().getString("CACHE_SETTING_CUSTOM_FIELD", null);
            // A missing or empty cache entry, or a null parse result, leaves lstExtension
            // unchanged. Exceptions are only printed, so startup continues.
            if (data != null && !data.isEmpty()) {
                ArrayList<Extension> lstExtensionResponse = MISACommon.convertJsonToList(data, new CachedExtensionListTypeToken(this).getType());
                if (lstExtensionResponse != null) {
                    lstExtension.clear();
                    lstExtension.addAll(lstExtensionResponse);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lấy cấu hình làm tròn
     */
    private void getConfigDecimal() {
        try {
            MISACommon.configDecimal(MISACache.getInstance().getSettingDecimal());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lấy cấu hình setting printer
     */
    private void getConfigSettingPrinter() {
        printSetting = MISACache.getInstance().getCacheSettingPrinter();
        if (printSetting == null) {
            // With no cached setting, Sunmi devices default to their built-in printer over the
            // SUNMI connection, and other devices default to Bluetooth with no printer chosen yet;
            // both use the K58 type. The default is saved so later starts read it from the cache.
            if (SunMiPrintDriver.isSunMiDevice(this)) {
                printSetting = new PrintSetting(
                        ConnectType.SUNMI.codeInt,
                        PrinterType.K58.codeInt,
                        PrinterBusiness.sunmiInnerPrinter);
            } else {
                printSetting = new PrintSetting(
                        ConnectType.BLUETOOTH.codeInt,
                        PrinterType.K58.codeInt,
                        null);
            }
            setSettingPrinter(printSetting);
        }
    }
    /**
     * Lấy dữ liệu ký
     */
    private void getConfigSignData() {
        try {
            // An absent key reads as false.
            hasSignData = MISACache.getInstance().getBoolean("CACHE_SIGN_DATA", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * set lại máy in đang sử dụng
     *
     * @param printer
     */
    public void setPrinter(Printer printer) {
        // Changes the shared printSetting in place and saves it. printSetting must already be set,
        // which onCreate ensures.
        printSetting.setPrinter(printer);
        // Lưu dữ liệu xuống cache
        MISACache.getInstance().saveCacheSettingPrinter(printSetting);
    }

    public void setPrinterSunmiOrBluetooth(boolean isSunmiPrinter) {
        // The Sunmi branch sets the connect type, printer and printer type and saves to the cache.
        // The Bluetooth branch clears the printer and saves.
        if (isSunmiPrinter) {
            printSetting.setConnectType(ConnectType.SUNMI.codeInt);
            printSetting.setPrinter(PrinterBusiness.sunmiInnerPrinter);
            printSetting.setPrinterType(PrinterType.K58.codeInt);
            // Lưu dữ liệu xuống cache
            MISACache.getInstance().saveCacheSettingPrinter(printSetting);
        } else {
            // The Bluetooth branch keeps the previous printer type and leaves the printer null
            // until one is set, for example through setPrinter.
            printSetting.setConnectType(ConnectType.BLUETOOTH.codeInt);
            printSetting.setPrinter(null);
            // Lưu dữ liệu xuống cache
            MISACache.getInstance().saveCacheSettingPrinter(printSetting);
        }
    }

    /**
     * set lại cấu hình máy in sử dụng
     *
     * @param printSetting
     */
    public void setSettingPrinter(PrintSetting printSetting) {
        // Replaces the reference and then saves the new setting; getConfigSettingPrinter relies on
        // this to persist its default.
        this.printSetting = printSetting;
        // Lưu dữ liệu xuống cache
        MISACache.getInstance().saveCacheSettingPrinter(printSetting);
    }
}
