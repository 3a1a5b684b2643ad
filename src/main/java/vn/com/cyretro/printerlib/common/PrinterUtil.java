/*
 * Static helpers for laying out receipt text and reading values: word wrapping to a column width,
 * centring and padding with spaces, column counts per printer type and text size, tag parsing,
 * lenient integer parsing, accent stripping and Bluetooth device lookup. getArrayText and
 * subString communicate through the static endLine field, which carries the last piece of an
 * over-long word from subString back to getArrayText, so that value is shared by all callers.
 */
package vn.com.cyretro.printerlib.common;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.text.TextUtils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import vn.com.cyretro.printerlib.enums.PrinterType;
import vn.com.cyretro.printerlib.enums.TextSize;

public class PrinterUtil {
  /**
   * Set by subString to the trailing piece of a split word, at most maxLength characters long, and
   * read by getArrayText right after the call.
   */
  public static String endLine;

  /**
   * Word-wraps s for maxLength columns. Words join with single spaces only while the joined length
   * stays below maxLength (the check is >=), and a word longer than maxLength is cut into
   * maxLength-sized chunks. For example "x abcdefghijkl" with 5 gives ["x", "abcde", "fghij",
   * "kl"]. Text with no space, or a maxLength of zero or less, is returned whole as one line.
   */
  public static List<String> getArrayText(String s, int maxLength) {
    List<String> list = new ArrayList<String>();
    String[] split = s.split(" ");
    int len = split.length;
    if (len == 1 || maxLength <= 0) {
      list.add(s);
      return list;
    }
    String str = "";
    for (int j = 0; j < len; j++) {
      str += split[j];
      if (str.length() > maxLength) {
        subString(maxLength, list, str);
        int x1 = j + 1;
        if (x1 == len || endLine.length() + split[x1].length() + 1 >= maxLength) {
          // the leading chunks are already in the list, only the remainder is left
          list.add(endLine);
          str = "";
          continue;
        }
        // The leftover piece of the split word starts the next line, and the following word is
        // appended to it.
        str = endLine + " ";
      } else {
        int x1 = j + 1;
        if (x1 == len || split[x1].length() + str.length() + 1 >= maxLength) {
          list.add(str);
          str = "";
          continue;
        } else {
          str = (str + " ");
        }
      }
    }
    return list;
  }

  /**
   * Splits a string such as "<a,b>text" into ["a", "b", "text"]: the comma-separated tags from the
   * first angle-bracket pair, then everything after the first '>'. With no '<', substring receives
   * -1 and throws StringIndexOutOfBoundsException.
   */
  public static String[] getAttributeWithText(String s) {
    int first = s.indexOf("<");
    int end = s.indexOf(">") + 1;

    String tags = s.substring(first, end);
    String text = s.substring(end);

    String[] tag1 = tags.replace("<", "").replace(">", "").split(",");

    String[] tag = new String[tag1.length + 1];
    for (int i = 0; i < tag1.length; i++) {
      tag[i] = tag1[i];
    }
    tag[tag1.length] = text;

    return tag;
  }

  /**
   * When Bluetooth is off, asks the adapter to enable it and returns null, so callers must handle
   * null and try again later.
   */
  public static BluetoothDevice getBluetoothDevice(String address) {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    if (bluetoothAdapter.isEnabled()) {
      return bluetoothAdapter.getRemoteDevice(address);
    } else {
      bluetoothAdapter.enable();
      return null;
    }
  }

  /**
   * Prefixes s with lentgh spaces; getContentRight appends them instead. A lentgh of zero or less
   * returns s unchanged.
   */
  public static String getContent(String s, int lentgh) {
    String space = "";
    for (int i = 0; i < lentgh; i++) {
      space += " ";
    }
    return space + s;
  }

  public static String getContentRight(String s, int lentgh) {
    String space = "";

    for (int i = 0; i < lentgh; i++) {
      space += " ";
    }
    return s + space;
  }

  /**
   * Lenient conversion that returns 0 for null, blank strings and anything that fails. Strings
   * lose their commas first ("1,234" gives 1234), Float and Double truncate toward zero, and any
   * other type is cast to Integer, with a ClassCastException caught. "12.5" fails parseInt and
   * gives 0.
   */
  public static int getInt(Object obj) {
    if (obj == null) return 0;
    try {
      if (String.class.isInstance(obj)) {
        if (((String) obj).trim().length() == 0) return 0;
        return Integer.parseInt(((String) obj).replaceAll(",", ""));
      }
      if (Float.class.isInstance(obj)) {
        return (int) ((Float) obj).floatValue();
      }
      if (Double.class.isInstance(obj)) {
        return ((Double) obj).intValue();
      } else return ((Integer) obj).intValue();

    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * Repeats str num times, e.g. ('-', 3) gives "---".
   */
  public static String getLine(char str, int num) {
    String string = "";
    for (int i = 0; i < num; i++) {
      string += str;
    }
    return string;
  }

  /**
   * Characters per line for a text size on K58 or K80, e.g. K80 at TEXT_SIZE_2 gives 24; any other
   * printer type gives 0.
   */
  public static int getMaxCharacter(TextSize textSize, PrinterType printerType) {
    int characters = 0;
    if (printerType == PrinterType.K58){
      switch (textSize){
        case TEXT_SIZE_1:
          characters = 32;
          break;
        case TEXT_SIZE_2:
          characters = 16;
          break;
        case TEXT_SIZE_3:
          characters = 10;
          break;
        case TEXT_SIZE_4:
          characters = 8;
          break;
      }
    } else if (printerType == PrinterType.K80){
      switch (textSize){
        case TEXT_SIZE_1:
          characters = 48;
          break;
        case TEXT_SIZE_2:
          characters = 24;
          break;
        case TEXT_SIZE_3:
          characters = 16;
          break;
        case TEXT_SIZE_4:
          characters = 11;
          break;
      }
    }
    return characters;
  }

  /**
   * Line width for a special font: 31 on K80, 21 on any other type.
   */
  public static int getMaxCharacterFontSpecial(PrinterType printerType) {
    int characters = 21;
    if (printerType == PrinterType.K80){
      characters = 31;
    }
    return characters;
  }

  /**
   * Centres s in maxlength columns by emitting space spaces and inserting s after the (space/2)-th
   * one, so an odd extra space goes on the right: "abc" in 8 gives 2 spaces, abc, then 3 spaces. A
   * space of 1 is handled before the loop because space/2 would be 0 and s would never be
   * inserted. When s is longer than maxlength, space is negative and the loop adds nothing.
   */
  public static String getStringHeader(String s, int maxlength) {
    int space = maxlength - s.length();
    if (space == 0) return s;
    if (space == 1) return String.format("", s);
    String string = "";
    for (int i = 1; i <= space; i++) {
      string += " ";
      if (i == space / 2) {
        string += s;
      }
    }
    return string;
  }

  /**
   * True for null or whitespace-only text.
   */
  public static boolean isEmpty(String s) {
    if (s == null || s.trim().length() == 0 || TextUtils.isEmpty(s.trim())) {
      return true;
    }
    return false;
  }

  /**
   * Strips diacritics by decomposing to NFD and deleting the combining marks, e.g. "Việt" becomes
   * "Viet".
   */
  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  public static String removeVietnameseSign(String s) {
    String temp = Normalizer.normalize(s, Normalizer.Form.NFD);
    Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    return pattern.matcher(temp).replaceAll("").replace("", "").replace("", "");
  }

  /**
   * Appends consecutive maxLength-sized chunks of str to list and stores the final piece, 1 to
   * maxLength characters long, in endLine. Reassigning the str parameter has no effect on the
   * caller. Its only caller passes a str longer than maxLength, so the first substring is in
   * range.
   */
  public static void subString(int maxLength, List<String> list, String str) {
    String string = str.substring(maxLength, str.length());
    str = str.substring(0, maxLength);
    list.add(str);
    if (string.length() > maxLength) {
      subString(maxLength, list, string);
    } else {
      endLine = string;
    }
  }
}
