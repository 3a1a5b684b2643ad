/*
 * Drives a customer display by building command byte arrays and sending each as one write through
 * ComIO; OutPutSerialPort turns an IOException into a false result. Text is either encoded with
 * the charset named in strASCIICode or mapped character by character through CharsetMap.cp866Map.
 * Numeric settings are sent as a two-byte prefix plus one argument byte. Bitmaps are packed column
 * by column into vertical bytes, and DSP_UploadChars streams a font file in 256-byte pages with
 * busy-wait pauses and progress text shown on the display.
 */
package vn.com.cyretro.printerlib.comport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import vn.com.cyretro.printerlib.common.CharsetMap;

public class DspPos {
  public ComIO comio = null;
  public DspPos(String strPort, Baudrate baudrate) throws IOException {
    comio = new ComIO(strPort, baudrate);
  }

  /**
   * Sends one array in a single write; failures are printed and reported as false, never thrown.
   */
  private boolean OutPutSerialPort(byte bData[]) {
    boolean bSucceed = true;
    try {
      comio.write(bData);
    } catch (IOException e) {
      e.printStackTrace();
      bSucceed = false;
    }
    return bSucceed;
  }

  public boolean DSP_ClearLine() {
    byte[] bData = {};
    return OutPutSerialPort(bData);
  }

  public boolean DSP_ClearScreen() {
    byte[] bData = {};
    return OutPutSerialPort(bData);
  }

  public void DSP_Close() {
    comio.close();
  }

  public boolean DSP_CursorHome() {
    byte[] bData = {};
    return OutPutSerialPort(bData);
  }

  /**
   * Writes text with no framing bytes. Depending on strASCIICode, either that charset encodes data
   * or each char becomes one byte: its cp866Map value, which must be a Byte, or else the first
   * byte of its default-charset encoding, so a multi-byte char keeps only its lead byte. An
   * unknown charset raises UnsupportedEncodingException, which is an IOException, and returns
   * false.
   */
  public boolean DSP_Dispay(String data, String strASCIICode) {
    byte[] bData = null;
    try {
      if (strASCIICode.equalsIgnoreCase("")) {
        bData = new byte[data.length()];
        for (int i = 0; i < data.length(); i++) {
          char ch = data.charAt(i);
          if (CharsetMap.cp866Map.containsKey(String.valueOf(ch))) {
            bData[i] = (Byte) CharsetMap.cp866Map.get(String.valueOf(ch));
          } else {
            bData[i] = String.valueOf(ch).getBytes()[0];
          }

        }
      } else {
        bData = data.getBytes(strASCIICode);
      }
      comio.write(bData);
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Packs bmp into a 6-byte header followed by nDspPixel bytes per column, left to right; within a
   * column, byte k holds rows 8k to 8k+7 with the top row in bit 7. Only pixels exactly equal to
   * Color.BLACK, opaque black, are set. For example, height 16 gives 2 bytes per column, and pixel
   * (0, 9) sets 0x40 in byte 7. False comes only from an exception, such as a null bmp.
   */
  public boolean DSP_DisplayDotBitmap(Bitmap bmp, byte bMode) {
    try {
      int nWidth = bmp.getWidth();
      int nHeight = bmp.getHeight();
      int Dspbit = 0;
      int nMode = 0;
      // bytes per pixel column
      int nDspPixel = (nHeight + 7) >> 3;

      byte bData[] = new byte[1 + 1 + 1 + 1 + 1 + 1 + (nWidth * nDspPixel)];

      bData[0] = 0x1D;
      bData[1] = 0x2A;
      bData[2] = bMode;
      bData[3] = (byte) (nMode);
      bData[4] = (byte) 32;
      bData[5] = (byte) 4;

      for (int j = 0; j < nWidth; j++) {
        for (int k = 0; k < nDspPixel; k++) {
          Dspbit = 0x80;
          for (int m = 0; m < 8; ++m) {
            int x = j;
            int y = k * 8 + m;

            if (y < nHeight && bmp.getPixel(x, y) == Color.BLACK) {// 是否实点
              // Each bit is added once, so += acts as OR; the compound assignment narrows 0x80 to
              // -128 without error.
              bData[6 + nDspPixel * j + k] += (Dspbit >> m);
            }
          }
        }
      }
      OutPutSerialPort(bData);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Loads the file with BitmapFactory and hands the result to the Bitmap overload; an unreadable
   * or undecodable file ends in a caught exception and false.
   */
  public boolean DSP_DisplayDotBitmap(String strPath, byte bMode) {
    try {
      File file = new File(strPath);
      BitmapFactory.Options opt = new BitmapFactory.Options();
      opt.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(strPath, opt);
      int w = opt.outWidth;
      int h = opt.outHeight;
      int e = (h + 6) >> 3;

      Bitmap bmp = BitmapFactory.decodeStream(new FileInputStream(file));
      return DSP_DisplayDotBitmap(bmp, bMode);
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Frames text for one row as 1B 51, a row byte, the encoded text, then 0D, so the array is 4
   * bytes longer than the text. Row 1 sends 0x31 and any other nRowID sends 0x32; e.g. "Hi" on row
   * 1 with charset "ASCII" goes out as 1B 51 31 48 69 0D. Text is encoded along the same two paths
   * as DSP_Dispay.
   */
  public boolean DSP_DisplayLine(int nRowID, String strDspData, String strASCIICode) {
    try {
      byte bDspData[];
      byte bOutData[];
      if (strASCIICode.equalsIgnoreCase("")) {
        bDspData = new byte[strDspData.length()];
        for (int i = 0; i < strDspData.length(); i++) {
          char ch = strDspData.charAt(i);
          if (CharsetMap.cp866Map.containsKey(String.valueOf(ch))) {
            bDspData[i] = (Byte) CharsetMap.cp866Map.get(String.valueOf(ch));
          } else {
            bDspData[i] = String.valueOf(ch).getBytes()[0];
          }

        }
      } else {
        bDspData = strDspData.getBytes(strASCIICode);
      }
      bOutData = new byte[bDspData.length + 4];

      bOutData[0] = 0x1B;
      bOutData[1] = 0x51;
      if (nRowID == 1) {
        bOutData[2] = 0x31;
      } else {
        bOutData[2] = 0x32;
      }

      for (int i = 0; i < bDspData.length; i++) {
        bOutData[3 + i] = bDspData[i];
      }
      bOutData[3 + bDspData.length] = 0x0D;
      return OutPutSerialPort(bOutData);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Accepts only modes 1 to 3, sent as 1F followed by the same number as a byte; other values
   * return false without writing.
   */
  public boolean DSP_DisplayMode(int nDspMode) {
    if (nDspMode < 1 || nDspMode > 3) {
      return false;
    }

    byte[] bySend = new byte[2];
    bySend[0] = 0x1F;

    switch (nDspMode) {
      case 1:
        bySend[1] = 0x01;
        break;
      case 2:
        bySend[1] = 0x02;
        break;
      case 3:
        bySend[1] = 0x03;
        break;
    }
    return OutPutSerialPort(bySend);
  }

  public boolean DSP_Init() {
    byte[] bData = {};
    return OutPutSerialPort(bData);
  }

  /**
   * Sends 1F 24, then y, then x, each as one byte: x = 5, y = 2 gives 1F 24 02 05. The hex round
   * trip returns a non-negative value unchanged, the cast keeps its low 8 bits (300 becomes 0x2C),
   * and a negative value makes parseInt throw NumberFormatException, which is not caught here.
   */
  public boolean DSP_MoveCursor(int x, int y) {

    int xtemp = Integer.parseInt(Integer.toHexString(x), 16);
    int ytemp = Integer.parseInt(Integer.toHexString(y), 16);

    byte[] bData = {0x1F, 0x24};
    bData = Arrays.copyOf(bData, bData.length + 2);
    bData[0 + 2] = (byte) ytemp;
    bData[1 + 2] = (byte) xtemp;
    return OutPutSerialPort(bData);
  }

  public boolean DSP_MoveCursorDown() {
    byte[] bData = {};
    return OutPutSerialPort(bData);
  }

  public boolean DSP_MoveCursorEnd() {
    byte[] bData = {};
    return OutPutSerialPort(bData);
  }

  public boolean DSP_MoveCursorEndLeft() {
    byte[] bData = {};
    return OutPutSerialPort(bData);
  }

  public boolean DSP_MoveCursorEndRight() {
    byte[] bData = {};
    return OutPutSerialPort(bData);
  }

  public boolean DSP_MoveCursorLeft() {
    byte[] bData = {};
    return OutPutSerialPort(bData);
  }

  public boolean DSP_MoveCursorRight() {
    byte[] bData = {};
    return OutPutSerialPort(bData);
  }

  public boolean DSP_MoveCursorUp() {
    byte[] bData = {};
    return OutPutSerialPort(bData);
  }

  public boolean DSP_SelfTest() {
    byte[] bData = {};
    return OutPutSerialPort(bData);
  }

  /**
   * Sends 1B 52 and the code's low byte, after the same hex round trip as DSP_MoveCursor.
   */
  public boolean DSP_SetASCII(int nASCIICode) {
    byte bASCIICode;

    bASCIICode = (byte) Integer.parseInt(Integer.toHexString(nASCIICode), 16);

    byte[] bData = {0x1B, 0x52};
    bData = Arrays.copyOf(bData, bData.length + 1);
    bData[0 + 2] = bASCIICode;
    return OutPutSerialPort(bData);
  }

  /**
   * Sends a five-byte frame: 02 05 42, the code's low byte, then 03.
   */
  public boolean DSP_SetBaudRate(int nBaudRateCode) {

    int nTemp = 0;
    byte[] bData = new byte[5];

    nTemp = Integer.parseInt(Integer.toHexString(nBaudRateCode), 16);

    bData[0] = 0x02;
    bData[1] = 0x05;
    bData[2] = 0x42;
    bData[3] = (byte) nTemp;
    bData[4] = 0x03;

    return OutPutSerialPort(bData);
  }

  /**
   * Sends 1F 45 and the low byte of nTime; DSP_UploadChars calls it with 30 and then 0.
   */
  public boolean DSP_SetBlink(int nTime) {
    int nTemp = Integer.parseInt(Integer.toHexString(nTime), 16);

    byte[] bData = {0x1F, 0x45};

    bData = Arrays.copyOf(bData, bData.length + 1);
    bData[0 + 2] = (byte) nTemp;

    return OutPutSerialPort(bData);
  }

  /**
   * Sends 1F 58 and the low byte of nContrast.
   */
  public boolean DSP_SetContrast(int nContrast) {
    int nTemp = Integer.parseInt(Integer.toHexString(nContrast), 16);
    byte[] bData = {0x1F, 0x58};
    bData = Arrays.copyOf(bData, bData.length + 1);
    bData[0 + 2] = (byte) nTemp;
    return OutPutSerialPort(bData);
  }

  public boolean DSP_SetDspMode(int nMode) {
    byte[] bData = {};
    if (nMode == 0) {
      bData = new byte[]{};
    } else {
      bData = new byte[]{};
    }
    return OutPutSerialPort(bData);
  }

  /**
   * Sends 1B 74 and the code's low byte.
   */
  public boolean DSP_SetExtendASCII(int nASCIICode) {
    byte bASCIICode;

    bASCIICode = (byte) Integer.parseInt(Integer.toHexString(nASCIICode), 16);
    byte[] bData = {0x1B, 0x74};

    bData = Arrays.copyOf(bData, bData.length + 1);
    bData[0 + 2] = bASCIICode;
    return OutPutSerialPort(bData);

  }

  /**
   * Checks the file, reads it fully into memory, then sends 260-byte frames: 1B 53, a page-set
   * byte (02 for nPageId 0, 03 for 1), a 1-based page number, then 256 file bytes. Only files of
   * at least 1536 bytes for id 0, or 2048 for any other id, pass, and bytes beyond those are
   * ignored. The result reflects only the last page's write, and ids other than 0 and 1 return
   * false after the length check.
   */
  public boolean DSP_UploadChars(String strFilePath, int nPageId) {
    try {
      File file = new File(strFilePath);
      if (file.exists() && file.isFile() && file.canRead()) ;
      else
        return false;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }

    FileInputStream fis = null;
    byte[] bDataIn = null;
    try {
      fis = new FileInputStream(strFilePath);
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      int len = 0;
      while ((len = fis.read(buffer)) > 0) {
        bos.write(buffer, 0, len);
      }
      bDataIn = bos.toByteArray();
      fis.close();
      bos.flush();
      bos.close();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    // page 0 sends 6 pages of 256 bytes, page 1 sends 8
    if (bDataIn.length < (nPageId == 0 ? 6 : 8) * 256) {
      return false;
    }

    boolean bSucceed = false;
    switch (nPageId) {
      case 0:
        OutPutSerialPort(
          new byte[]{});
        OutPutSerialPort(
          new byte[]{});
        byte k;
        // One frame is reused for every page; only byte 3 and the payload change between pages.
        byte[] bDataOut = new byte[260];
        bDataOut[0] = 0x1B;
        bDataOut[1] = 0x53;
        DSP_ClearLine();
        DSP_Dispay("Downloading", "ASCII");
        bDataOut[2] = 0x02;
        // send 6 pages of 256 bytes each
        for (int i = 0; i < 6; ++i) {
          k = (byte) (i + 1);
          bDataOut[3] = k;
          for (int j = 0; j < 256; ++j) {
            // Page i takes file bytes i*256 to i*256+255; e.g. the third page (i = 2) sends bytes
            // 512 to 767.
            bDataOut[4 + j] = bDataIn[i * 256 + j];
          }
          bSucceed = OutPutSerialPort(bDataOut);
          // The empty nested loops are the only pause between pages; no reply is read from the
          // display.
          for (int m = 0; m < 40000; ++m) {
            for (int j = 0; j < 10000; ++j) ;
          }
        }
        DSP_ClearScreen();
        DSP_Dispay("Download Complete!", "ASCII");
        DSP_SetBlink(30);
        // Keeps the completion message blinking while this loop runs, before blinking is turned
        // off and DSP_Init is sent.
        for (int m = 0; m < 30000; ++m) {
          for (int j = 0; j < 10000; ++j) ;
        }
        DSP_SetBlink(0);
        DSP_Init();
        if (bSucceed) {
          return true;
        }
        break;
      case 1:
        OutPutSerialPort(
          new byte[]{});
        OutPutSerialPort(
          new byte[]{});
        bDataOut = new byte[260];
        bDataOut[0] = 0x1B;
        bDataOut[1] = 0x53;
        int j = 0;
        int i = 0;
        int m = 0;
        DSP_ClearScreen();
        DSP_Dispay("Downloading", "ASCII");
        // Page set 0x03 with 8 pages here, against 0x02 with 6 for id 0; the pause loops in both
        // cases total 400 million iterations.
        bDataOut[2] = 0x03;
        // send 8 pages of 256 bytes each
        for (i = 0; i < 8; ++i) {
          k = (byte) (i + 1);
          bDataOut[3] = k;
          for (j = 0; j < 256; ++j) {
            bDataOut[4 + j] = bDataIn[i * 256 + j];
          }
          bSucceed = OutPutSerialPort(bDataOut);
          for (m = 0; m < 400000; ++m) {
            for (j = 0; j < 1000; ++j) ;
          }
        }
        DSP_ClearScreen();
        DSP_Dispay("Download Complete!", "ASCII");
        DSP_SetBlink(30);
        for (m = 0; m < 30000; ++m) {
          for (j = 0; j < 10000; ++j) ;
        }
        DSP_SetBlink(0);
        DSP_Init();
        if (bSucceed) {
          return true;
        }
        break;
    }
    return false;
  }

  /**
   * Delegates to ComIO.connect, whose body is empty because each write opens the device path
   * itself.
   */
  public void connect() throws IOException {
    comio.connect();
  }
}
