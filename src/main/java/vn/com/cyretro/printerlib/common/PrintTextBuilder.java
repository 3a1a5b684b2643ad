/*
 * Turns styled text into print commands by driving a BluetoothPrintDriver held in a shared
 * singleton. Each four-argument makeText call first calls SetDefaultSetting, then sends font size,
 * alignment and, for bold, a bold command, and finally writes the text, so formatting is chosen
 * per call. getPrintFormatedString returns the bytes held by the driver's output stream.
 * mPrintDriver is never assigned in this class, so a caller must set it before any makeText or
 * getPrintFormatedString call, or a NullPointerException follows.
 */
package vn.com.cyretro.printerlib.common;

import android.content.Context;

import vn.com.cyretro.printerlib.BluetoothPrintDriver;
import vn.com.cyretro.printerlib.enums.Align;
import vn.com.cyretro.printerlib.enums.Style;
import vn.com.cyretro.printerlib.enums.TextSize;
import vn.com.cyretro.printerlib.interfaces.IPrintTextBuilder;

public class PrintTextBuilder implements IPrintTextBuilder {

    public BluetoothPrintDriver mPrintDriver;

    public Context context;

    public static PrintTextBuilder INSTANCE;

    /**
     * Creates the instance lazily on the first call; later calls return the same object, so its
     * driver and context fields are shared by every caller.
     */
    public static PrintTextBuilder getInstance(){
        if (INSTANCE == null){
            INSTANCE = new PrintTextBuilder();
        }

        return INSTANCE;
    }

    public StringBuffer mReceiptPrintTextBuffer = null;

    @Override
    public void clearText() {
        mReceiptPrintTextBuffer = null;
    }

    @Override
    public byte[] getPrintFormatedString() throws Exception {
        return mPrintDriver.getByteArrayOutputStream().toByteArray();
    }

    @Override
    public void makeText(String content) {
        // The shorter overloads fill in the missing arguments with TEXT_SIZE_1, ALIGN_LEFT and
        // STYLE_NOMARL, then delegate to the four-argument form.
        makeText(content, TextSize.TEXT_SIZE_1, Align.ALIGN_LEFT, Style.STYLE_NOMARL);
    }

    @Override
    public void makeText(String content, TextSize textSize) {
        makeText(content, textSize, Align.ALIGN_LEFT, Style.STYLE_NOMARL);
    }

    @Override
    public void makeText(String content, TextSize textSize, Align align) {
        makeText(content, textSize, align, Style.STYLE_NOMARL);
    }

    @Override
    public void makeText(String content, TextSize textSize, Align align, Style style) {
        mPrintDriver.SetDefaultSetting();
        // Any size outside the four listed cases falls back to TEXT_SIZE_1.
        switch (textSize){
            case TEXT_SIZE_1:
                mPrintDriver.SetFontEnlarge(PrinterCommand.TEXT_SIZE_1);
                break;
            case TEXT_SIZE_2:
                mPrintDriver.SetFontEnlarge(PrinterCommand.TEXT_SIZE_2);
                break;
            case TEXT_SIZE_3:
                mPrintDriver.SetFontEnlarge(PrinterCommand.TEXT_SIZE_3);
                break;
            case TEXT_SIZE_4:
                mPrintDriver.SetFontEnlarge(PrinterCommand.TEXT_SIZE_4);
                break;
            default:
                mPrintDriver.SetFontEnlarge(PrinterCommand.TEXT_SIZE_1);
                break;
        }

        // An alignment value not listed here sends no alignment command at all.
        switch (align){
            case ALIGN_CENTER:
                mPrintDriver.SetAlignMode(PrinterCommand.ALIGN_CENTER);
                break;
            case ALIGN_RIGHT:
                mPrintDriver.SetAlignMode(PrinterCommand.ALIGN_RIGHT);
                break;
            case ALIGN_LEFT:
                mPrintDriver.SetAlignMode(PrinterCommand.ALIGN_LEFT);
                break;
        }

        // Only STYLE_BOLD sends a command; every other style sends no style command here.
        switch (style){
            case STYLE_BOLD:
                mPrintDriver.SetBold(PrinterCommand.TEXT_BOLD);
                break;
        }

        mPrintDriver.BT_Write(content);
    }
}
