/*
 * Builds printer command bytes in memory. Each command method appends a fixed byte sequence, with
 * the caller's values spliced in, to one shared ByteArrayOutputStream through BT_Write, and
 * callers later take the bytes from getByteArrayOutputStream or from the return value of the
 * convert methods. Text, barcodes, network settings, cutter and drawer commands are short byte
 * records, while bitmaps are turned into raster data by BitmapConvertUtil and written in
 * horizontal bands, each with its own header. PrintImageTask and PrintImagesTask append to the
 * same buffer from an AsyncTask worker and report completion through IPrintImage, while the two
 * convert methods start a fresh buffer and return its contents. The buffer starts null, so
 * clearDataPrint, disconnect or a convert method must run before any other write.
 */
package vn.com.cyretro.printerlib;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.printerlib.common.BitmapConvertUtil;
import vn.com.cyretro.printerlib.common.MISAPrinterException;
import vn.com.cyretro.printerlib.common.PrinterUtil;
import vn.com.cyretro.printerlib.enums.BarcodeType;
import vn.com.cyretro.printerlib.enums.PrinterType;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;
import vn.com.cyretro.printerlib.interfaces.IPrintCallback;

public class PrintDriver {
    public static final int BUFFER_SIZE = 2048;
    /**
     * Receives every byte written by BT_Write. clearDataPrint, disconnect and both convert methods
     * replace it with a new stream rather than clearing it, so a reference taken earlier from
     * getByteArrayOutputStream keeps the old bytes. Writing through BT_Write(byte[]) while it is
     * still null throws a NullPointerException, because that method only catches IOException.
     */
    public ByteArrayOutputStream mByteArrayOutputStream;
    /**
     * Handles of the last started image jobs. printImage, printImages and defineNVLogo check
     * whether a handle is RUNNING in order to refuse overlapping work.
     */
    public PrintImageTask mPrintImageTask;
    public PrintImagesTask mPrintImagesTask;
    /**
     * When false, BT_Write(String) strips Vietnamese diacritics through PrinterUtil before
     * encoding. Byte-array writes and printString ignore this flag.
     */
    public boolean mIsVN;

    {
        // Default charset for encoding strings. The mCharsetName declaration further down has no
        // initializer, so this value is not overwritten while the object is built.
        mCharsetName = "UTF-8";

    }

    /**
     * Appends a QR data block: an 8-byte header whose fourth and fifth bytes hold the content
     * length plus 3 as low and high byte, then the content bytes in the platform default charset.
     * For 20 content bytes the value is 23, giving paramLo 23 and paramHi 0. For 300 bytes it is
     * 303, giving paramLo 47 and paramHi 1.
     */
    private void CODE_QR_CODE(String Content) {
        BT_Write(new byte[]{});
        BT_Write(new byte[]{});

        // The +3 covers the three header bytes after the length pair (0x31, 0x50, 0x30), so the
        // announced length spans those bytes plus the content.
        byte paramHi = (byte) (((Content.getBytes().length + 3) / 256));
        byte paramLo = (byte) (((Content.getBytes().length + 3) % 256));

        // The capacity is exactly the 8 header bytes plus the content bytes, matching the two puts
        // below.
        ByteBuffer buf = ByteBuffer.allocateDirect(Content.getBytes().length + 8);
        byte[] cmdBuf = new byte[]{0x1D, 0x28, 0x6B, paramLo, paramHi, 0x31, 0x50, 0x30};
        buf.put(cmdBuf, 0, cmdBuf.length);
        byte[] acData = Content.getBytes();
        buf.put(acData, 0, acData.length);
        BT_Write(buf.array());
        BT_Write(new byte[]{});
        BT_Write(new byte[]{});
        BT_Write(new byte[]{});
    }

    /**
     * Writes three fixed bytes, a length byte and then each char cut to its low 8 bits. There is
     * no character check and no checksum, unlike Code128_B. A content of 256 chars wraps to a
     * length byte of 0. AddCodePrint uses this method for CODE128.
     */
    private void Code128(String Content) {
        byte[] cp = new byte[Content.length() + 1 + 1 + 1 + 1];
        int index = 0;
        cp[index++] = 0x1D;
        cp[index++] = 0x6B;
        cp[index++] = 0x49;
        cp[index++] = (byte) (Content.length());
        for (int i = 0; i < Content.length(); i++) {
            cp[index] = (byte) Content.charAt(i);
            index++;
        }
        BT_Write(cp);
    }

    /**
     * Record layout: 0x1F 0x77, the SSID length, the SSID bytes, three zero bytes, then 1 for any
     * nonzero isDHCP or else 0. The three zeros sit where setWEP and setWPA put two mode bytes and
     * a password length, so the record reads as having an empty password. For SSID "home" the
     * array is 3+4+3+1 = 11 bytes.
     */
    private void setOpen(String Ssid, byte isDHCP) {
        int index = 0;
        byte[] cp = new byte[3 + Ssid.length() + 3 + 1];
        cp[index++] = 0x1F;
        cp[index++] = 0x77;
        cp[index++] = (byte) Ssid.length();
        for (int i = 0; i < Ssid.length(); i++) {
            cp[index] = (byte) Ssid.charAt(i);
            index++;
        }
        cp[index++] = 0x00;
        cp[index++] = 0x00;
        cp[index++] = 0x00;
        if (isDHCP == 0)
            cp[index++] = (byte) 0x00;
        else
            cp[index++] = (byte) 0x01;

        BT_Write(cp);
    }

    /**
     * The array size 3+ssid+3+pw+1 matches what is filled: 3 header bytes, 2 mode bytes, 1
     * password length and 1 DHCP flag around the two strings. Chars are cast to bytes, keeping
     * only their low 8 bits.
     */
    private void setWEP(String Ssid, String Password, byte isDHCP,
                        byte WepAuthType) {
        int index = 0;
        byte[] cp = new byte[3 + Ssid.length() + 3 + Password.length() + 1];
        cp[index++] = 0x1F;
        cp[index++] = 0x77;
        cp[index++] = (byte) Ssid.length();
        for (int i = 0; i < Ssid.length(); i++) {
            cp[index] = (byte) Ssid.charAt(i);
            index++;
        }
        // WepAuthType 0 writes the mode pair 00 01, and any other value writes 01 00.
        if (WepAuthType == 0) {
            cp[index++] = 0x00;
            cp[index++] = 0x01;
        } else {
            cp[index++] = 0x01;
            cp[index++] = 0x00;
        }
        cp[index++] = (byte) Password.length();
        for (int i = 0; i < Password.length(); i++) {
            cp[index] = (byte) Password.charAt(i);
            index++;
        }
        if (isDHCP == 0)
            cp[index++] = (byte) 0x00;
        else
            cp[index++] = (byte) 0x01;
        BT_Write(cp);
    }

    /**
     * Same record as setWEP except for the two mode bytes. The first is 0x02 when WpaAuthType is
     * 0, else 0x03. The second is 0x01 when WpaAlgType is 0, else 0x00.
     */
    private void setWPA(String Ssid, String Password, byte isDHCP,
                        byte WpaAuthType, byte WpaAlgType) {
        int index = 0;
        byte[] cp = new byte[3 + Ssid.length() + 3 + Password.length() + 1];
        cp[index++] = 0x1F;
        cp[index++] = 0x77;
        cp[index++] = (byte) Ssid.length();
        for (int i = 0; i < Ssid.length(); i++) {
            cp[index] = (byte) Ssid.charAt(i);
            index++;
        }

        if (WpaAuthType == 0)
            cp[index++] = 0x02;
        else
            cp[index++] = 0x03;

        if (WpaAlgType == 0)
            cp[index++] = 0x01;
        else
            cp[index++] = 0x00;

        cp[index++] = (byte) Password.length();
        for (int i = 0; i < Password.length(); i++) {
            cp[index] = (byte) Password.charAt(i);
            index++;
        }
        if (isDHCP == 0)
            cp[index++] = (byte) 0x00;
        else
            cp[index++] = (byte) 0x01;
        BT_Write(cp);
    }

    /**
     * If any char is outside 0x20..0x7F, the whole string is rejected and nothing is written.
     * Strings over 30 chars are also dropped silently. The array is sized length+3, so the output
     * is three header bytes then the chars, with no terminator or length byte.
     */
    public void CODE93(String num) {
        byte[] cp = new byte[num.length() + 3];
        int index = 0;
        cp[index++] = 0x1D;
        cp[index++] = 0x6B;
        cp[index++] = 0x07;
        for (int i = 0; i < num.length(); i++) {
            if (num.charAt(i) > 0x7F || num.charAt(i) < 0x20)
                return;
        }
        if (num.length() <= 30) {
            for (int i = 0; i < num.length(); i++) {
                cp[index] = (byte) num.charAt(i);
                index++;
            }
            BT_Write(cp);
        }
    }

    /**
     * Uses the same checks as CODE93 (printable ASCII, at most 30 chars) but ends with a 0x00
     * terminator, which is why the array holds one extra byte.
     */
    public void CODEBAR(String num) {
        byte[] cp = new byte[num.length() + 4];
        int index = 0;
        cp[index++] = 0x1D;
        cp[index++] = 0x6B;
        cp[index++] = 0x06;
        for (int i = 0; i < num.length(); i++) {
            if (num.charAt(i) > 0x7F || num.charAt(i) < 0x20)
                return;
        }
        if (num.length() <= 30) {
            for (int i = 0; i < num.length(); i++) {
                cp[index] = (byte) num.charAt(i);
                index++;
            }
            cp[index] = 0x00;
            BT_Write(cp);
        }
    }

    /**
     * Routes each BarcodeType to its encoder. CODE128 goes to the unchecked Code128, not to
     * Code128_B. A value with no case here writes nothing.
     */
    public void AddCodePrint(BarcodeType codeString, String str) {
        switch (codeString) {
            case UPC_A:
                UPCA(str);
                break;
            case UPC_E:
                UPCE(str);
                break;
            case EAN13:
                EAN13(str);
                break;
            case EAN8:
                EAN8(str);
                break;
            case CODE39:
                CODE39(str);
                break;
            case ITF:
                ITF(str);
                break;
            case CODABAR:
                CODEBAR(str);
                break;
            case CODE93:
                CODE93(str);
                break;
            case CODE128:
                Code128(str);
                break;
            case QR_CODE:
                CODE_QR_CODE(str);
                break;
            default:
                break;
        }
    }

    /**
     * Follows the same rules as CODEBAR, with type byte 0x04: printable ASCII only, at most 30
     * chars, 0x00 terminated.
     */
    public void CODE39(String num) {
        byte[] cp = new byte[num.length() + 4];
        int index = 0;
        cp[index++] = 0x1D;
        cp[index++] = 0x6B;
        cp[index++] = 0x04;
        for (int i = 0; i < num.length(); i++) {
            if (num.charAt(i) > 0x7F || num.charAt(i) < 0x20)
                return;
        }
        if (num.length() <= 30) {
            for (int i = 0; i < num.length(); i++) {
                cp[index] = (byte) num.charAt(i);
                index++;
            }
            cp[index] = 0x00;
            BT_Write(cp);
        }
    }

    /**
     * Builds a length-prefixed barcode whose data starts with '{' 'B', followed by the content and
     * then a checksum symbol. Strings with a char outside 0x20..0x7F, or longer than 42 chars,
     * write nothing.
     */
    public void Code128_B(String num) {
        byte[] cp = new byte[1024];
        int index = 0;
        int status = 0;
        cp[index++] = 0x1D;
        cp[index++] = 0x6B;
        cp[index++] = 0x49;
        // Leaves the length slot cp[3] empty. It is filled only after the checksum is chosen,
        // because doubled '{' chars and a two-byte checksum change the total.
        index++;
        cp[index++] = 0x7B;
        cp[index++] = 0x42;

        for (int i = 0; i < num.length(); i++) {
            if (num.charAt(i) > 0x7F || num.charAt(i) < 0x20)
                return;
        }

        if (num.length() <= 42) {
            for (int i = 0; i < num.length(); i++) {
                cp[index++] = (byte) num.charAt(i);
                // A literal '{' is written twice, matching how '{' opens the two-byte sequences
                // this method emits. status counts the added bytes so that cp[3] stays correct.
                if (num.charAt(i) == 0x7B) {
                    cp[index++] = (byte) num.charAt(i);
                    status++;
                }
            }

            // Code 128 checksum: start code B value plus position-weighted character values, modulo 103
            int sum = 104;
            for (int i = 0; i < num.length(); i++) {
                sum += (i + 1) * (num.charAt(i) - 32);
            }

            // Worked example for "A": sum = 104 + 1*(65-32) = 137, and rest = 137 % 103 = 34. One
            // checksum byte, 34+32 = 66 ('B'), follows, and cp[3] = 1+3+0 = 4, counting '{', 'B',
            // 'A' and the checksum.
            int rest = sum % 103;

            // Remainders 0..95 map to one byte, rest+32, in 0x20..0x7F. Remainders 96..102 would
            // go past 0x7F, so each is sent as '{' plus a chosen second byte, and cp[3] counts 4
            // bytes besides the content instead of 3.
            if (rest < 0 || rest > 95) {
                if (rest == 96) {
                    cp[index++] = 0x7B;
                    cp[index] = 0x33;
                    cp[3] = (byte) (num.length() + 4 + status);
                } else if (rest == 97) {
                    cp[index++] = 0x7B;
                    cp[index] = 0x32;
                    cp[3] = (byte) (num.length() + 4 + status);
                } else if (rest == 98) {
                    cp[index++] = 0x7B;
                    cp[index] = 0x53;
                    cp[3] = (byte) (num.length() + 4 + status);
                } else if (rest == 99) {
                    cp[index++] = 0x7B;
                    cp[index] = 0x43;
                    cp[3] = (byte) (num.length() + 4 + status);
                } else if (rest == 100) {
                    cp[index++] = 0x7B;
                    cp[index] = 0x34;
                    cp[3] = (byte) (num.length() + 4 + status);
                } else if (rest == 101) {
                    cp[index++] = 0x7B;
                    cp[index] = 0x41;
                    cp[3] = (byte) (num.length() + 4 + status);
                } else if (rest == 102) {
                    cp[index++] = 0x7B;
                    cp[index] = 0x31;
                    cp[3] = (byte) (num.length() + 4 + status);
                }
            } else {
                cp[index] = (byte) (rest + 32);
                cp[3] = (byte) (num.length() + 3 + status);
            }
            BT_Write(cp);
        }
    }

    /**
     * Digits only: any non-digit, or a length over 30, drops the whole barcode. Output is three
     * header bytes, the digits and a 0x00 terminator. The number of digits is not checked.
     */
    public void EAN13(String num) {

        byte[] cp = new byte[num.length() + 4];
        int index = 0;
        cp[index++] = 0x1D;
        cp[index++] = 0x6B;
        cp[index++] = 0x02;
        for (int i = 0; i < num.length(); i++) {
            if (num.charAt(i) > '9' || num.charAt(i) < '0')
                return;
        }
        if (num.length() <= 30) {
            for (int i = 0; i < num.length(); i++) {
                cp[index] = (byte) num.charAt(i);
                index++;
            }
            cp[index] = 0x00;
            BT_Write(cp);
        }
    }

    /**
     * Same digit and length rules as EAN13, with type byte 0x03.
     */
    public void EAN8(String num) {
        byte[] cp = new byte[num.length() + 4];
        int index = 0;
        cp[index++] = 0x1D;
        cp[index++] = 0x6B;
        cp[index++] = 0x03;
        for (int i = 0; i < num.length(); i++) {
            if (num.charAt(i) > '9' || num.charAt(i) < '0')
                return;
        }
        if (num.length() <= 30) {
            for (int i = 0; i < num.length(); i++) {
                cp[index] = (byte) num.charAt(i);
                index++;
            }
            cp[index] = 0x00;
            BT_Write(cp);
        }
    }

    /**
     * Same digit and length rules as EAN13, with type byte 0x05.
     */
    public void ITF(String num) {
        byte[] cp = new byte[num.length() + 4];
        int index = 0;
        cp[index++] = 0x1D;
        cp[index++] = 0x6B;
        cp[index++] = 0x05;
        for (int i = 0; i < num.length(); i++) {
            if (num.charAt(i) > '9' || num.charAt(i) < '0')
                return;
        }
        if (num.length() <= 30) {
            for (int i = 0; i < num.length(); i++) {
                cp[index] = (byte) num.charAt(i);
                index++;
            }
            cp[index] = 0x00;
            BT_Write(cp);
        }
    }

    /**
     * Same digit and length rules as EAN13, with type byte 0x00.
     */
    public void UPCA(String num) {
        byte[] cp = new byte[num.length() + 4];
        int index = 0;
        cp[index++] = 0x1D;
        cp[index++] = 0x6B;
        cp[index++] = 0x00;
        for (int i = 0; i < num.length(); i++) {
            if (num.charAt(i) > '9' || num.charAt(i) < '0')
                return;
        }
        if (num.length() <= 30) {
            for (int i = 0; i < num.length(); i++) {
                cp[index] = (byte) num.charAt(i);
                index++;
            }
            cp[index] = 0x00;
            BT_Write(cp);
        }
    }

    /**
     * Same digit and length checks as UPCA, and no terminator is set on purpose. The array is
     * sized length+4, so its last byte keeps Java's default 0 and is still written.
     */
    public void UPCE(String num) {
        byte[] cp = new byte[num.length() + 4];
        int index = 0;
        cp[index++] = 0x1D;
        cp[index++] = 0x6B;
        cp[index++] = 0x01;
        for (int i = 0; i < num.length(); i++) {
            if (num.charAt(i) > '9' || num.charAt(i) < '0')
                return;
        }
        if (num.length() <= 30) {
            for (int i = 0; i < num.length(); i++) {
                cp[index] = (byte) num.charAt(i);
                index++;
            }
            BT_Write(cp);
        }
    }

    /**
     * Encodes text with mCharsetName and appends it. Diacritics are stripped first when mIsVN is
     * false. An unknown charset name makes getBytes throw UnsupportedEncodingException, which is
     * printed, and nothing is appended for that call.
     */
    public void BT_Write(String data) {
        try {
            if (!mIsVN) {
                data = PrinterUtil.removeVietnameseSign(data);
            }

            byte[] bytes = data.getBytes(mCharsetName);
            mByteArrayOutputStream.write(bytes);


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends a bitmap as raster bands of 30 rows. Each band is preceded by an 8-byte header
     * carrying bytes-per-row as low/high bytes (b1, b2) and the band height. Unlike
     * convertBitmap2ByteArray, it neither resets the buffer nor adds init, feed or cut bytes.
     */
    @TargetApi(9)
    public void BT_WriteLogo(Bitmap src) {
        byte blobs[];
        byte b1, b2;
        int i, dotHeight;
        // Example: width 384 gives (384+7)/8 = 48 bytes per row, so b1 = 48 and b2 = 0. Width 2100
        // gives 263, so b1 = 7 and b2 = 1.
        b1 = (byte) (((src.getWidth() + 7) / 8) % 256);
        b2 = (byte) (((src.getWidth() + 7) / 8) / 256);
        dotHeight = 30;
        // Ceiling division. Height 100 gives (100+29)/30 = 4 bands: three full bands and a last
        // band of 100 % 30 = 10 rows.
        i = (src.getHeight() + dotHeight - 1) / dotHeight;
        int Row = (src.getWidth() + 7) / 8;
        blobs = BitmapConvertUtil.convert(src);

        for (int j = 0; j < i; j++) {

            if (j != i - 1) {
                BT_Write(new byte[]{0x1D, 0x76, 0x30, 0x00, b1, b2, (byte) 30, 0x00});
                // Band j covers rows 30j to 30j+29, that is bytes Row*30*j up to Row*30*(j+1) of
                // the row-major data returned by BitmapConvertUtil.convert.
                byte[] nItem = Arrays.copyOfRange(blobs,
                        Row * j * 30, Row * 30 * (j + 1));
                BT_Write(nItem);
                BT_Write(new byte[]{});
            } else {
                // The last band takes the remaining rows. When the height is an exact multiple of
                // 30 the remainder is 0, so the band is set to a full 30 rows. The value is always
                // under 31, so it fits in the byte.
                byte imgHeight = (byte) (src.getHeight() % 30);
                if (imgHeight == 0) {
                    imgHeight = 30;
                }
                BT_Write(new byte[]{0x1D, 0x76, 0x30, 0x00, b1, b2,
                        imgHeight, 0x00});
                // Copying up to blobs.length lets the last band carry every remaining byte,
                // whatever the remainder is.
                byte[] nItem = Arrays.copyOfRange(blobs,
                        Row * j * 30, blobs.length);
                BT_Write(nItem);
                BT_Write(new byte[]{});
            }
        }
    }

    /**
     * Writes the wake-up bytes and then the init sequence from InitPrinter. Commands written
     * before Begin end up ahead of the init bytes in the stream.
     */
    public void Begin() {
        WakeUpPritner();
        InitPrinter();

    }

    public void CR() {

        BT_Write(new byte[]{0x0D});
    }

    public void CancelChineseCodepage() {

        BT_Write(new byte[]{});
    }

    public void CutPaper() {

        BT_Write(new byte[]{0x1D, 0x56, 0x00});
    }

    /**
     * The argument takes the place of the third byte, so passing 0 produces exactly the bytes
     * CutPaper writes.
     */
    public void FeedAndCutPaper(byte lines) {

        BT_Write(new byte[]{0x1D, 0x56, lines});
    }

    /**
     * Four bytes: the cut mode and the line count follow the same two-byte prefix used by
     * CutPaper.
     */
    public void FeedAndCutPaper(byte cutMode, byte lines) {
        BT_Write(new byte[]{0x1D, 0x56, cutMode, lines});
    }

    public void InitPrinter() {
        BT_Write(new byte[]{0x1B, 0x40});
    }

    public void LF() {

        BT_Write(new byte[]{0x0A});
    }

    /**
     * Appends 0x1B 0x70 followed by the three caller bytes unchanged. No range checks are made.
     */
    public void OpenDrawer(byte opentime, byte low_leve, byte high_leve) {

        BT_Write(new byte[]{0x1B, 0x70, opentime, low_leve, high_leve});
    }

    public void PartialCutPaper() {

        BT_Write(new byte[]{});
    }

    public void SelChineseCodepage() {
        BT_Write(new byte[]{});
    }

    /**
     * Like the other setters below, appends a fixed prefix followed by the caller's bytes exactly
     * as given. Values are not validated, so callers must pass bytes the device accepts.
     */
    public void SetAbsolutePrintPosition(byte np, byte ns) {

        BT_Write(new byte[]{0x1B, 0x24, np, ns});
    }

    public void SetAlignMode(byte nAlignMode) {

        BT_Write(new byte[]{0x1B, 0x61, nAlignMode});
    }

    public void SetAreaWidth(byte nLow, byte nHigh) {

        BT_Write(new byte[]{0x1D, 0x57, nLow, nHigh});
    }

    public void SetBlackReversePrint(byte nReverse) {

        BT_Write(new byte[]{0x1D, 0x42, nReverse});
    }

    public void SetBold(byte bold) {
        BT_Write(new byte[]{0x1B, 0x45, bold});
    }

    public void SetCharacterFont(byte nFontType) {

        BT_Write(new byte[]{0x1B, 0x4D, nFontType});
    }

    public void SetCharacterPrintMode(byte nMode) {

        BT_Write(new byte[]{0x1B, 0x21, nMode});
    }

    public void SetChineseCharacterMode(byte nMode) {
        BT_Write(new byte[]{0x1C, 0x21, nMode});
    }

    public void SetChineseUnderline(byte nUnderlineNum) {

        BT_Write(new byte[]{0x1C, 0x2D, nUnderlineNum});
    }

    public void SetCodeMarginLeft(byte nLow, byte nHigh) {

        BT_Write(new byte[]{0x1D, 0x78, nLow, nHigh});
    }

    public void SetDefaultLineSpacing() {
        BT_Write(new byte[]{});
    }

    public void SetDefaultSetting() {

        BT_Write(new byte[]{});
        // Ends by writing an alignment value of 0 through SetAlignMode.
        SetAlignMode((byte) 0x00);
    }

    public void SetFontEnlarge(byte nFontScale) {

        BT_Write(new byte[]{0x1D, 0x21, nFontScale});
    }

    /**
     * Writes the print-mode command before the enlarge command, in that order, as two separate
     * sequences.
     */
    public void SetFontSpecial(byte nMode, byte nScale) {
        SetCharacterPrintMode(nMode);
        SetFontEnlarge(nScale);
    }

    public void SetHRIPosition(byte nPos) {

        BT_Write(new byte[]{0x1D, 0x48, nPos});
    }

    public void SetInvertPrint(byte nInvert) {

        BT_Write(new byte[]{0x1B, 0x7B, nInvert});
    }

    public void SetLeftStartSpacing(byte nLow, byte nHigh) {

        BT_Write(new byte[]{0x1D, 0x4C, nLow, nHigh});
    }

    public void SetLineSpacing(byte nLineSPacing) {

        BT_Write(new byte[]{0x1B, 0x33, nLineSPacing});
    }

    public void SetPrintRotate(byte nRotate) {

        BT_Write(new byte[]{0x1F, 0x6A, nRotate});
    }

    public void SetRelativePrintPosition(byte np, byte ns) {

        BT_Write(new byte[]{0x1B, 0x5C, np, ns});
    }

    public void SetRightSpacing(byte nRightSpacing) {

        BT_Write(new byte[]{0x1B, 0x20, nRightSpacing});
    }

    public void SetRotate(byte nRotate) {

        BT_Write(new byte[]{0x1B, 0x56, nRotate});
    }

    public void SetUnderline(byte nUnderlineNum) {

        BT_Write(new byte[]{0x1B, 0x2D, nUnderlineNum});
    }

    /**
     * The catch also absorbs the NullPointerException thrown when the buffer was never created.
     * InitPrinter, which Begin calls next, does not absorb it.
     */
    public void WakeUpPritner() {
        try {

            BT_Write(new byte[]{});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the buffer with a new empty one. A stream reference obtained earlier still holds
     * the old bytes.
     */
    public void clearDataPrint() {
        mByteArrayOutputStream = new ByteArrayOutputStream();
    }

    /**
     * Starts a fresh buffer and writes Begin, the bitmap in 30-row bands (the same math as
     * BT_WriteLogo), four CR/LF pairs and a cut, then returns a copy of the bytes. Any exception
     * is printed and the bytes written so far are returned. The buffer keeps these bytes
     * afterwards, and anything queued before the call is discarded.
     */
    @TargetApi(9)
    public byte[] convertBitmap2ByteArray(Bitmap logoBitmap) {
        mByteArrayOutputStream = new ByteArrayOutputStream();
        try {
            Begin();
            byte blobs[];
            byte b1, b2;
            int i, dotHeight;
            b1 = (byte) (((logoBitmap.getWidth() + 7) / 8) % 256);
            b2 = (byte) (((logoBitmap.getWidth() + 7) / 8) / 256);
            dotHeight = 30;
            i = (logoBitmap.getHeight() + dotHeight - 1) / dotHeight;
            // Bytes per raster row, rounded up so that a partial last byte still holds the
            // trailing dots.
            int nonEntryByte = (logoBitmap.getWidth() + 7) / 8;
            blobs = BitmapConvertUtil.convert(logoBitmap);

            for (int j = 0; j < i; j++) {

                if (j != i - 1) {
                    BT_Write(new byte[]{0x1D, 0x76, 0x30, 0X00, b1, b2, 30, 0X00});
                    byte[] nItem = Arrays.copyOfRange(blobs, nonEntryByte * j * 30, nonEntryByte * 30 * (j + 1));
                    BT_Write(nItem);
                    BT_Write(new byte[]{});
                } else {
                    byte imgHeight = (byte) (logoBitmap.getHeight() % 30);
                    if (imgHeight == 0) {
                        imgHeight = 30;
                    }
                    BT_Write(new byte[]{0x1D, 0x76, 0x30, 0X00, b1, b2, imgHeight, 0X00});
                    byte[] nItem = Arrays.copyOfRange(blobs, nonEntryByte * j * 30, blobs.length);
                    BT_Write(nItem);
                    BT_Write(new byte[]{});
                }
            }
            endPage();
            CutPaper();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mByteArrayOutputStream.toByteArray();
    }

    /**
     * Writes a text job: SIZE, GAP, DIRECTION and REFERENCE lines, then for each bitmap one or
     * more BITMAP commands with raw row data and a PRINT 1,1 line, every line ended by a byte 10.
     * For example, 50, 30 and 2 format as "SIZE 50 mm,30 mm" and "GAP 2mm,0". Exceptions are
     * printed and the partial buffer is returned.
     */
    public byte[] convertBitmap2ByteArrayForTSPL(List<Bitmap> listBitmap, int widthOfLabel, int heightOfLabel, int gapPaper) {
        mByteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] newLineByte = {10};
            String sizeString = String.format("SIZE %s mm,%s mm", widthOfLabel, heightOfLabel);
            String gapString = String.format("GAP %smm,0", gapPaper);
            String directionString = "DIRECTION 1,0";
            String referenceString = "REFERENCE 64,0";
            String beepString = "";
            String clsString = "";
            String printString = "PRINT 1,1";


            BT_Write(sizeString.getBytes("US-ASCII"));
            BT_Write(newLineByte);
            BT_Write(gapString.getBytes("US-ASCII"));
            BT_Write(newLineByte);
            BT_Write(directionString.getBytes("US-ASCII"));
            BT_Write(newLineByte);

            BT_Write(referenceString.getBytes("US-ASCII"));
            BT_Write(newLineByte);
            BT_Write(beepString.getBytes("US-ASCII"));
            BT_Write(newLineByte);

            for (Bitmap bitmap : listBitmap) {

                // Bytes per row, rounded up: width 400 gives 399/8+1 = 50, and width 401 gives 51.
                int imageWidth = (bitmap.getWidth() - 1) / 8 + 1;

                int imageHeight = bitmap.getHeight();

                // Images taller than 24 rows are split into several BITMAP commands, each with its
                // own y offset. Images of 24 rows or fewer go out as one command at y 0.
                if (bitmap.getHeight() > 24) {
                    byte[] scanData = BitmapConvertUtil.convertForTSPL(bitmap);

                    for (int i = 0; i < imageHeight; ) {
                        int height;
                        // A 24-row chunk is sent only while at least 48 rows remain, so the final
                        // chunk holds 24 to 47 rows. For height 100, chunks start at y 0, 24 and
                        // 48 with 24 rows each; at y 72 only 28 rows remain, so the last chunk has
                        // 28 rows.
                        if (imageHeight - i >= 48) {
                            height = 24;
                            String tspImageHeaderString = String.format("BITMAP %s,%s,%s,%s,0,", 0, i, imageWidth, height);
                            BT_Write(tspImageHeaderString.getBytes("US-ASCII"));
                            // Row i of the row-major scan data starts at byte i*imageWidth, so
                            // each chunk is a contiguous slice of height*imageWidth bytes.
                            byte[] tempByteArray = Arrays.copyOfRange(scanData, i * imageWidth, i * imageWidth + height * imageWidth);
                            BT_Write(tempByteArray);
                            BT_Write(new byte[]{});
                            BT_Write(newLineByte);
                            i = i + 24;
                        } else {
                            height = imageHeight - i;
                            String tspImageHeaderString = String.format("BITMAP %s,%s,%s,%s,0,", 0, i, imageWidth, height);
                            BT_Write(tspImageHeaderString.getBytes("US-ASCII"));
                            // The final chunk copies to the end of scanData, and its header
                            // announces the rows still remaining.
                            byte[] tempByteArray = Arrays.copyOfRange(scanData, i * imageWidth, scanData.length);
                            BT_Write(tempByteArray);
                            BT_Write(newLineByte);
                            i = i + height;
                        }

                    }
                } else {
                    String tspImageHeaderString = String.format("BITMAP %s,%s,%s,%s,0,", 0, 0, imageWidth, imageHeight);
                    BT_Write(tspImageHeaderString.getBytes("US-ASCII"));
                    BT_Write(BitmapConvertUtil.convertForTSPL(bitmap));
                    BT_Write(newLineByte);
                }
                // A PRINT line follows the BITMAP commands of every image, using the SIZE and GAP
                // settings written once at the top.
                BT_Write(printString.getBytes("US-ASCII"));
                BT_Write(newLineByte);
            }
            BT_Write(clsString.getBytes("US-ASCII"));
            BT_Write(newLineByte);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mByteArrayOutputStream.toByteArray();
    }

    /**
     * Returns false while a logo task or a single-image task is running. Writes 0x1C 0x71 with the
     * logo count as a byte, then for each entry a 4-byte size header and the data from
     * getNVLogoByte. Each entry is decoded by BitmapConvertUtil.returnBitmap and scaled to width
     * 384 when mPageWidth is 0, otherwise 576, with height limit 4000. If any entry fails to
     * decode the method returns false, but the count byte and the earlier logos stay in the
     * buffer.
     */
    public boolean defineNVLogo(String[] logolist, int mPageWidth) {
        if ((mDefineNVLogoTask != null)
                && (mDefineNVLogoTask.getStatus() == AsyncTask.Status.RUNNING))
            return false;
        if ((mPrintImageTask != null)
                && (mPrintImageTask.getStatus() == AsyncTask.Status.RUNNING))
            return false;
        BT_Write(new byte[]{0x1C, 0x71, (byte) logolist.length});

        byte blobs[];
        byte b1, b2;
        byte b3, b4;
        for (int i = 0; i < logolist.length; i++) {
            Bitmap logoBitmap = BitmapConvertUtil.returnBitmap(logolist[i]);
            if (logoBitmap == null) {
                Log.e("logolist============", logolist[i]);
                return false;
            }
            logoBitmap = BitmapConvertUtil.decodeSampledBitmapFromBitmap(
                    logoBitmap, (mPageWidth == 0) ? 384 : 576, 4000);
            blobs = BitmapConvertUtil.getNVLogoByte(logoBitmap);
            b1 = (byte) (((logoBitmap.getWidth() + 7) / 8) % 256);
            b2 = (byte) (((logoBitmap.getWidth() + 7) / 8) / 256);
            // Width and height are both given in units of 8 dots, low byte first. A 576x200 logo
            // gives b1 = 72, b2 = 0, b3 = (200+7)/8 = 25 and b4 = 0.
            b3 = (byte) (((logoBitmap.getHeight() + 7) / 8) % 256);
            b4 = (byte) (((logoBitmap.getHeight() + 7) / 8) / 256);
            BT_Write(new byte[]{b1, b2, b3, b4});
            BT_Write(blobs);

            Log.e("BluetoothPrintDriver",
                    "define nvlogo finished ============" + logolist[i]);
        }

        Log.d("BluetoothPrintDriver", "defineNVLogo ----------");
        return true;
    }

    /**
     * Writes four CR, LF pairs, each CR followed by its LF.
     */
    public void endPage() {
        CR();
        LF();
        CR();
        LF();
        CR();
        LF();
        CR();
        LF();
    }

    /**
     * Returns the live stream, not a copy. Later writes show up in it until a reset swaps in a new
     * stream.
     */
    public ByteArrayOutputStream getByteArrayOutputStream() {
        return mByteArrayOutputStream;
    }

    public PrinterType getType() {
        return mType;
    }

    public boolean isConnecting() {
        return mIsConnecting;
    }

    /**
     * Appends the caller's bytes unchanged.
     */
    public void printByteData(byte[] data) {
        BT_Write(data);
        BT_Write(new byte[]{});
    }


    //region ASYNTASKS
    public boolean printImage(Bitmap bitmap, int mPageWidth, IPrintImage callback) {
        // Only one single-image job may run at a time, and none while a logo task runs. A return
        // of false means nothing was queued. The task appends on a worker thread, so the bytes are
        // complete only when callback.writeSuccess fires.
        if ((mPrintImageTask != null)
                && (mPrintImageTask.getStatus() == AsyncTask.Status.RUNNING))
            return false;
        if ((mDefineNVLogoTask != null)
                && (mDefineNVLogoTask.getStatus() == AsyncTask.Status.RUNNING))
            return false;


        // A new task is created for each call because an AsyncTask instance can be executed only
        // once.
        mPrintImageTask = new PrintImageTask(bitmap, mPageWidth, callback);
        mPrintImageTask.execute();
        return true;
    }

    /**
     * Called on the UI thread from onPostExecute after a job ends. This includes a job whose
     * conversion threw, since the exception is only printed.
     */
    public interface IPrintImage {
        void writeSuccess();
    }

    /**
     * Scales the bitmap, appends it in 30-row bands each followed by a byte 10, then writes the
     * end-of-page feed and a cut. The constructor sets the fields once, and the worker thread
     * reads them.
     */
    private class PrintImageTask extends AsyncTask<Void, Void, Void> {
        public Bitmap bitmap;
        public int widthMode;
        public IPrintImage callback;

        public PrintImageTask(Bitmap bitmap, int widthMode, IPrintImage callback) {
            this.bitmap = bitmap;
            this.widthMode = widthMode;
            this.callback = callback;
        }

        @SuppressLint("NewApi")
        @Override
        public Void doInBackground(Void... params) {
            try {

                // widthMode 0, 1 and 2 select limits of 380, 570 and 1000. Any other value keeps
                // the 570 default.
                int widthLimit = 570;
                switch (widthMode) {
                    case 0:
                        widthLimit = 380;
                        break;
                    case 1:
                        widthLimit = 570;
                        break;
                    case 2:
                        widthLimit = 1000;
                        break;
                }
                // The scaled bitmap replaces the field, so the band math below uses its size. The
                // height limit passed is 40000.
                bitmap = BitmapConvertUtil
                        .decodeSampledBitmapFromBitmap(bitmap, widthLimit, 40000);
                byte blobs[];
                byte b1, b2;
                int i, dotHeight;
                b1 = (byte) (((bitmap.getWidth() + 7) / 8) % 256);
                b2 = (byte) (((bitmap.getWidth() + 7) / 8) / 256);
                dotHeight = 30;
                i = (bitmap.getHeight() + dotHeight - 1) / dotHeight;
                int nonEntryByte = (bitmap.getWidth() + 7) / 8;
                blobs = BitmapConvertUtil.convert(bitmap);

                for (int j = 0; j < i; j++) {

                    if (j != i - 1) {
                        BT_Write(new byte[]{0x1D, 0x76, 0x30, 0X00, b1, b2, 30, 0X00});

                        byte[] nItem = Arrays.copyOfRange(blobs, nonEntryByte * j * 30, nonEntryByte * 30 * (j + 1));

                        BT_Write(nItem);
                        // Unlike BT_WriteLogo, each band here is followed by a single byte 10.
                        BT_Write(new byte[]{10});
                    } else {
                        byte imgHeight = (byte) (bitmap.getHeight() % 30);
                        if (imgHeight == 0) {
                            imgHeight = 30;
                        }
                        BT_Write(new byte[]{0x1D, 0x76, 0x30, 0X00, b1, b2, imgHeight, 0X00});

                        byte[] nItem = Arrays.copyOfRange(blobs, nonEntryByte * j * 30, blobs.length);

                        BT_Write(nItem);
                        BT_Write(new byte[]{10});
                    }
                }
                endPage();
                CutPaper();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The callback is invoked without a null check, so it must not be null.
            callback.writeSuccess();
        }

    }

    public boolean printImages(List<Bitmap> listBitmap, int mPageWidth, IPrintImage callback) {
        // This guard tracks only multi-image jobs and logo tasks. A printImage job can therefore
        // be in progress at the same time, with both appending to the same buffer.
        if ((mPrintImagesTask != null)
                && (mPrintImagesTask.getStatus() == AsyncTask.Status.RUNNING))
            return false;
        if ((mDefineNVLogoTask != null)
                && (mDefineNVLogoTask.getStatus() == AsyncTask.Status.RUNNING))
            return false;

        mPrintImagesTask = new PrintImagesTask(listBitmap, mPageWidth, callback);
        mPrintImagesTask.execute();
        return true;
    }

    /**
     * Uses the same 30-row banding as PrintImageTask, but the bitmaps are used at their given size
     * and each one gets its own feed and cut. The total time for the list is logged.
     */
    private class PrintImagesTask extends AsyncTask<Void, Void, Void> {
        public List<Bitmap> bitmaps;
        public int mode;
        public IPrintImage callback;

        public PrintImagesTask(List<Bitmap> bitmaps, int mode, IPrintImage callback) {
            this.bitmaps = bitmaps;
            this.mode = mode;
            this.callback = callback;
        }


        @SuppressLint("NewApi")
        @Override
        public Void doInBackground(Void... params) {
            try {
                long start = System.currentTimeMillis();
                for (Bitmap bitmap : bitmaps) {
                    byte blobs[];
                    byte b1, b2;
                    int i, dotHeight;
                    b1 = (byte) (((bitmap.getWidth() + 7) / 8) % 256);
                    b2 = (byte) (((bitmap.getWidth() + 7) / 8) / 256);
                    dotHeight = 30;
                    i = (bitmap.getHeight() + dotHeight - 1) / dotHeight;
                    int nonEntryByte = (bitmap.getWidth() + 7) / 8;
                    blobs = BitmapConvertUtil.convert(bitmap);

                    for (int j = 0; j < i; j++) {

                        if (j != i - 1) {
                            BT_Write(new byte[]{0x1D, 0x76, 0x30, 0X00, b1, b2, 30, 0X00});

                            byte[] nItem = Arrays.copyOfRange(blobs, nonEntryByte * j * 30, nonEntryByte * 30 * (j + 1));

                            BT_Write(nItem);
                            BT_Write(new byte[]{10});
                        } else {
                            byte imgHeight = (byte) (bitmap.getHeight() % 30);
                            if (imgHeight == 0) {
                                imgHeight = 30;
                            }
                            BT_Write(new byte[]{0x1D, 0x76, 0x30, 0X00, b1, b2, imgHeight, 0X00});

                            byte[] nItem = Arrays.copyOfRange(blobs, nonEntryByte * j * 30, blobs.length);

                            BT_Write(nItem);
                            BT_Write(new byte[]{10});
                        }
                    }
                    endPage();
                    CutPaper();
                }
                long end = System.currentTimeMillis();
                Log.d("PrintOrderTimes_Bytes", end - start + "");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // As with PrintImageTask, the callback is invoked without a null check, even when the
            // loop stopped on an exception.
            callback.writeSuccess();
        }

    }

    /**
     * Declares no behaviour of its own. A field of this type serves only as the busy check in the
     * guards above.
     */
    private abstract class DefineNVLogoTask extends AsyncTask<Void, Void, Void> {

    }

    public void printNVLogo(byte nLogoNum, int mode) {
        // Writes 0x1C 0x70, the logo number and a 0 byte.
        BT_Write(new byte[]{0x1C, 0x70, nLogoNum, 0});
    }

    /**
     * Appends the caller's bytes unchanged.
     */
    public void printParameterSet(byte[] parameter) {
        BT_Write(parameter);
    }

    /**
     * Encodes with mCharsetName directly, so unlike BT_Write(String) it never strips diacritics,
     * whatever mIsVN is. An unknown charset is caught as an IOException and nothing is written.
     */
    public void printString(String str) {
        try {
            BT_Write(str.getBytes(mCharsetName));
            BT_Write(new byte[]{});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null name is ignored and the previous charset stays. The name is not validated here, so a
     * bad name only fails later, when text is encoded.
     */
    public void setCharsetName(String name) {
        if (name != null)
            mCharsetName = name;
    }

    /**
     * Four bytes: 0x1F 0x62 0x44, then 1 to enable or 0 to disable.
     */
    public void setDhcp(boolean enable) {
        byte r[] = new byte[4];
        r[0] = 0x1F;
        r[1] = 0x62;
        r[2] = 0x44;
        if (enable) {
            r[3] = 0x01;
        } else {
            r[3] = 0x00;
        }
        BT_Write(r);
    }

    public void setLanguageVN(boolean isVN) {
        mIsVN = isVN;
    }

    /**
     * Packs IP, mask and gateway into one 20-byte record: 0x1F 0x69 and four IP octets, 0x1F 0x25
     * 0x00 and four mask octets, then 0x1F 0x25 0x01 and four gateway octets. Each octet is parsed
     * and cast to byte, keeping its low 8 bits, so 192 is stored as 0xC0. Fewer than four parts
     * throws ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
     * Neither is caught, and nothing is written because the write comes last.
     */
    public void setStaticIp(String ip, String mask, String gate) {
        // split takes a regular expression, hence the escaped dot.
        String check[] = ip.split("\\.");
        String mark[] = mask.split("\\.");
        String gateway[] = gate.split("\\.");
        byte r[] = new byte[20];

        r[0] = 0x1F;
        r[1] = 0x69;
        r[2] = (byte) Short.parseShort(check[0]);
        r[3] = (byte) Short.parseShort(check[1]);
        r[4] = (byte) Short.parseShort(check[2]);
        r[5] = (byte) Short.parseShort(check[3]);
        r[6] = 0x1F;
        r[7] = 0x25;
        r[8] = 0x00;
        r[9] = (byte) Short.parseShort(mark[0]);
        r[10] = (byte) Short.parseShort(mark[1]);
        r[11] = (byte) Short.parseShort(mark[2]);
        r[12] = (byte) Short.parseShort(mark[3]);
        r[13] = 0x1F;
        r[14] = 0x25;
        r[15] = 0x01;
        r[16] = (byte) Short.parseShort(gateway[0]);
        r[17] = (byte) Short.parseShort(gateway[1]);
        r[18] = (byte) Short.parseShort(gateway[2]);
        r[19] = (byte) Short.parseShort(gateway[3]);
        BT_Write(r);
    }

    public void setType(PrinterType type) {
        mType = type;
    }

    /**
     * type 0 selects an open network. Type 1 selects WPA, with EncryptType as the auth byte and
     * AlgorithmType as the algorithm byte. Any other type selects WEP, using authtype. Exceptions,
     * such as a null pwd in the secured modes, are printed and nothing is written. A null wifiName
     * writes nothing.
     */
    public void setWifiParam(String wifiName, String pwd, byte type, byte EncryptType, byte AlgorithmType, byte authtype, byte dhcp) {

        try {
            if (wifiName != null && wifiName.length() >= 0) {
                if (type == 0x00) {
                    setOpen(wifiName, dhcp);
                } else if (0x01 == type) {
                    setWPA(wifiName, pwd, dhcp, EncryptType, AlgorithmType);
                } else {
                    setWEP(wifiName, pwd, dhcp, authtype);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    //region TRANSPORT
    // PrintDriver itself reaches no printer. The drivers that do (SunMi, Bluetooth, USB) override
    // these; here connecting fails, sending throws and the print methods report an error.
    public static final String ERROR_NOT_CONNECTED = "Printer is not connected";

    /**
     * Always throws, because this class never starts a connection.
     */
    public void cancel() throws MISAPrinterException {
        throw new MISAPrinterException("No connection is in progress");
    }

    /**
     * Reports failure synchronously, passing null as the first argument and ERROR_NOT_CONNECTED as
     * the message. With a null callback nothing happens.
     */
    public void connect(Context context, IConnectCallback callback) {
        if (callback != null) {
            callback.onConnectionFailed(null, ERROR_NOT_CONNECTED);
        }
    }

    /**
     * Clears the connecting flag and discards any queued bytes by swapping in a new buffer.
     */
    public void disconnect(Context context) {
        mIsConnecting = false;
        mByteArrayOutputStream = new ByteArrayOutputStream();
    }

    public boolean isConnect() {
        return false;
    }

    public void sendRawData(byte[] data, IPrintCallback listener) throws Exception {
        throw new MISAPrinterException(ERROR_NOT_CONNECTED);
    }

    public void sendBitmap(Bitmap bitmap, IPrintCallback listener) throws Exception {
        // convertBitmap2ByteArray runs first and replaces the buffer before sendRawData is
        // reached. An overriding sendRawData therefore receives the full init, band, feed and cut
        // sequence.
        sendRawData(convertBitmap2ByteArray(bitmap), listener);
    }

    public void printBarCode(String data, int symbology, int height, int width, int textPosition, IPrintCallback listener) throws Exception {
        throw new MISAPrinterException(ERROR_NOT_CONNECTED);
    }

    public void printQr(String data, int moduleSize, int errorLevel, IPrintCallback listener) throws Exception {
        throw new MISAPrinterException(ERROR_NOT_CONNECTED);
    }

    public void print(byte[] bytes, int printNumber, IPrintCallback listener) {
        // Like printBitmap and the listener form of printDatas, reports through
        // reportNotConnected. The boolean variants below return false, meaning nothing was
        // printed.
        reportNotConnected(listener);
    }

    public void printBitmap(Bitmap bitmap, int printNumber, IPrintCallback listener) {
        reportNotConnected(listener);
    }

    public void printDatas(List<Pair<byte[], Integer>> datas, IPrintCallback listener) {
        reportNotConnected(listener);
    }

    public boolean printBitmaps(List<Pair<Bitmap, Integer>> data) {
        return false;
    }

    public boolean printDatas(List<Pair<byte[], Integer>> data) {
        return false;
    }

    public boolean printLabel(int width, int height, int gap, List<Pair<Bitmap, Integer>> data) {
        return false;
    }

    /**
     * Calls prePrint and then printError, both with a null first argument, and does nothing when
     * the listener is null.
     */
    private void reportNotConnected(IPrintCallback listener) {
        if (listener != null) {
            listener.prePrint(null);
            listener.printError(null, ERROR_NOT_CONNECTED);
        }
    }

    //endregion

    public boolean mIsConnecting = false;
    /**
     * Checked as a busy flag by defineNVLogo, printImage and printImages.
     */
    public DefineNVLogoTask mDefineNVLogoTask;

    /**
     * Printer model reported by getType, K58 until setType changes it.
     */
    public PrinterType mType = PrinterType.K58;
    public String mCharsetName;

    /**
     * Appends the bytes to the shared buffer. An IOException is printed, but a null buffer or null
     * data throws NullPointerException to the caller.
     */
    public void BT_Write(byte[] data) {
        try {
            mByteArrayOutputStream.write(data);


        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
