package vn.com.cyretro.printerlib.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Turns bitmaps into the monochrome dot data that receipt and label printers take. A pixel prints
 * as a black dot when its luminance is below 128; transparent pixels count as white.
 */
public class BitmapConvertUtil {

  /**
   * Luminance below this value prints as a dot.
   */
  private static final int THRESHOLD = 128;

  /**
   * Raster data for ESC/POS "GS v 0": one row after another, (width + 7) / 8 bytes per row, the
   * leftmost dot in the highest bit, 1 = black.
   */
  public static byte[] convert(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // Rows are padded to whole bytes: a width of 10 needs 2 bytes per row, and its last 6 bits
    // stay 0 (white).
    int bytesPerRow = (width + 7) / 8;
    byte[] data = new byte[bytesPerRow * height];
    int[] row = new int[width];
    for (int y = 0; y < height; y++) {
      // Reading one row at a time keeps memory to width ints instead of the whole image.
      bitmap.getPixels(row, 0, width, 0, y, width, 1);
      for (int x = 0; x < width; x++) {
        if (isBlack(row[x])) {
          // x = 10 sets bit 0x20 of the row's second byte.
          data[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
        }
      }
    }
    return data;
  }

  /**
   * Data for the TSPL "BITMAP" command: the same row layout as convert, but a set bit means a white
   * (unprinted) dot, so black dots are 0.
   */
  public static byte[] convertForTSPL(Bitmap bitmap) {
    byte[] data = convert(bitmap);
    for (int i = 0; i < data.length; i++) {
      // The padding bits at the end of each row turn to 1 as well, which this format reads as
      // white.
      data[i] = (byte) ~data[i];
    }
    return data;
  }

  /**
   * Data for an NV logo ("FS q"): the image is taken in columns from left to right, each column as
   * (height + 7) / 8 bytes from top to bottom, the top dot in the highest bit, 1 = black. The
   * width is padded to a multiple of 8 dots.
   */
  public static byte[] getNVLogoByte(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // A width of 100 gives 104 columns; the last 4 stay all zero.
    int columns = ((width + 7) / 8) * 8;
    int bytesPerColumn = (height + 7) / 8;
    byte[] data = new byte[columns * bytesPerColumn];
    for (int x = 0; x < width; x++) {
      for (int y = 0; y < height; y++) {
        if (isBlack(bitmap.getPixel(x, y))) {
          // y = 9 sets bit 0x40 of the column's second byte.
          data[x * bytesPerColumn + y / 8] |= (byte) (0x80 >> (y % 8));
        }
      }
    }
    return data;
  }

  /**
   * Scales the bitmap down, keeping its proportions, until it is at most maxWidth wide and
   * maxHeight high. A bitmap that already fits is returned as it is.
   */
  public static Bitmap decodeSampledBitmapFromBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    if (width <= maxWidth && height <= maxHeight) {
      return bitmap;
    }
    // The smaller ratio wins, so both limits hold: 800 x 600 into 380 x 40000 gives 0.475, so 380
    // x 285.
    float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
    // Never below 1 pixel, because createScaledBitmap needs positive sizes.
    int newWidth = Math.max(1, Math.round(width * scale));
    int newHeight = Math.max(1, Math.round(height * scale));
    return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
  }

  /**
   * Copy of the bitmap in shades of grey.
   */
  public static Bitmap bitmap2Gray(Bitmap bitmap) {
    Bitmap gray = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(gray);
    // White underneath, so transparent areas come out white rather than transparent.
    canvas.drawColor(Color.WHITE);
    ColorMatrix matrix = new ColorMatrix();
    matrix.setSaturation(0);
    Paint paint = new Paint();
    paint.setColorFilter(new ColorMatrixColorFilter(matrix));
    canvas.drawBitmap(bitmap, 0, 0, paint);
    return gray;
  }

  /**
   * Reads the image file at path; null when it cannot be decoded.
   */
  public static Bitmap returnBitmap(String path) {
    return BitmapFactory.decodeFile(path);
  }

  private static boolean isBlack(int pixel) {
    // Mostly transparent pixels (alpha below 128) count as white, whatever their colour.
    if (Color.alpha(pixel) < THRESHOLD) {
      return false;
    }
    // Weights 0.299, 0.587 and 0.114 in thousandths keep the sum in int; pure red gives 76, so it
    // prints black.
    int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
    return luminance < THRESHOLD;
  }
}
