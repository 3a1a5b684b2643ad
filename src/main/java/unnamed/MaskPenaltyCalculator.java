package unnamed;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * Mask Pattern의 Penalty 계산 담당 클래스
 */
public final class MaskPenaltyCalculator {

  // Penalty weights
  private static final int N1 = 3;
  private static final int N2 = 3;
  private static final int N3 = 40;
  private static final int N4 = 10;

  /**
   * <p>Applies mask penalty rule 1 and returns the penalty. Find repetitive cells with the same color and
   * give penalty to them. Example: 00000 or 11111.</p>
   *
   * @param matrix {@link ByteMatrix} of QR 코드
   * @return Calculated penalty
   */
  public static int computeRunPenalty(ByteMatrix matrix) {
    // Each direction is scored on its own, so a cell can belong to a horizontal run and a vertical
    // run and be penalised in both.
    return computeRunPenaltyDirection(matrix, true) + computeRunPenaltyDirection(matrix, false);
  }

  /**
   * <p>Applies mask penalty rule 2 and returns the penalty. Find 2x2 blocks with the same color and give
   * penalty to them.</p>
   *
   * @param matrix {@link ByteMatrix} of QR 코드
   * @return calculated penalty
   */
  public static int computeBlockPenalty(ByteMatrix matrix) {
    int penalty = 0;
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    // The loops stop one short of each edge so the 2x2 block stays inside the matrix. Overlapping
    // blocks each count, so a uniform 3x3 area holds 4 blocks and scores 4 * 3 = 12.
    for (int y = 0; y < height - 1; y++) {
      for (int x = 0; x < width - 1; x++) {
        byte value = array[y][x];
        if (value == array[y][x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {
          penalty++;
        }
      }
    }
    return N2 * penalty;
  }

  /**
   * <p>Applies mask penalty rule 3 and returns the penalty. Find consecutive cells of 00001011101 or
   * 10111010000, and give penalty to them.  If we find patterns like 000010111010000, we give
   * penalties twice (i.e. 40 * 2).</p>
   *
   * @param matrix {@link ByteMatrix} of QR 코드
   * @return calculated penalty
   */
  public static int computeFinderPenalty(ByteMatrix matrix) {
    int penalty = 0;
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        byte[] arrayY = array[y]; // We can at least optimize this access
        // The x + 6 < width check keeps the seven-cell core inside the row. The light-range checks
        // clamp to the row, so cells past the edge count as light. A core at x = 0 always passes,
        // because [-4, 0) clamps to an empty range.
        if (x + 6 < width &&
          arrayY[x] == 1 &&
          arrayY[x + 1] == 0 &&
          arrayY[x + 2] == 1 &&
          arrayY[x + 3] == 1 &&
          arrayY[x + 4] == 1 &&
          arrayY[x + 5] == 0 &&
          arrayY[x + 6] == 1 &&
          (isRangeLight(arrayY, x - 4, x) || isRangeLight(arrayY, x + 7, x + 11))) {
          penalty++;
        }
        // This is the same test down column x, with row bounds taken from height.
        if (y + 6 < height &&
          array[y][x] == 1 &&
          array[y + 1][x] == 0 &&
          array[y + 2][x] == 1 &&
          array[y + 3][x] == 1 &&
          array[y + 4][x] == 1 &&
          array[y + 5][x] == 0 &&
          array[y + 6][x] == 1 &&
          (isColumnRangeLight(array, x, y - 4, y) || isColumnRangeLight(array, x, y + 7, y + 11))) {
          penalty++;
        }
      }
    }
    return penalty * N3;
  }

  /**
   * <p>Applies mask penalty rule 4 and returns the penalty. Calculate the ratio of dark cells and give
   * penalty if the ratio is far from 50%. It gives 10 penalty for 5% distance.</p>
   *
   * @param matrix {@link ByteMatrix} of QR 코드
   * @return calculated penalty
   */
  public static int computeBalancePenalty(ByteMatrix matrix) {
    int numDarkCells = 0;
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    for (int y = 0; y < height; y++) {
      byte[] arrayY = array[y];
      for (int x = 0; x < width; x++) {
        if (arrayY[x] == 1) {
          numDarkCells++;
        }
      }
    }
    int numTotalCells = matrix.getHeight() * matrix.getWidth();
    // This is the distance from 50% in whole 5% steps, and integer division drops the remainder.
    // For 21x21 = 441 cells with 250 dark: |500 - 441| * 10 / 441 = 1, so the penalty is 10. An
    // empty matrix makes this divide by zero and throw ArithmeticException.
    int fivePercentVariances = Math.abs((numDarkCells << 1) - numTotalCells) * 10 / numTotalCells;
    return fivePercentVariances * N4;
  }

  /**
   * @return true if no cell in range [start, end) of the array is dark; the range is clamped to the array
   */
  public static boolean isRangeLight(byte[] array, int start, int end)
  {
    // After clamping, a range lying wholly outside the array has start >= end and reports light.
    start = Math.max(start, 0);
    end = Math.min(end, array.length);
    for(int i = start; i < end; i++)
    {
      if (array[i] == 1)
        return false;
    }
    return true;
  }

  /**
   * This is the column form of isRangeLight. Only the row bounds are clamped, to array.length, so
   * x must already be a valid column.
   */
  public static boolean isColumnRangeLight(byte[][] array, int x, int start, int end)
  {
    start = Math.max(start, 0);
    end = Math.min(end, array.length);
    for(int i = start; i < end; i++)
    {
      if (array[i][x] == 1)
        return false;
    }
    return true;
  }

  /**
   * Returns the mask bit for "maskPattern" at "x" and "y".
   *
   *  @param maskPattern 마스크 패턴
   * @param x 시작 x
   * @param y 시작 y
   * @return true if the mask condition holds
   */
  public static boolean isMaskCondition(int maskPattern, int x, int y) {
    int intermediate;
    int temp;
    // Only patterns 0 to 7 exist. Any other value throws IllegalArgumentException.
    switch (maskPattern) {
      case 0:
        intermediate = (y + x) & 0x1;
        break;
      case 1:
        intermediate = y & 0x1;
        break;
      case 2:
        intermediate = x % 3;
        break;
      case 3:
        intermediate = (y + x) % 3;
        break;
      case 4:
        intermediate = ((y / 2) + (x / 3)) & 0x1;
        break;
      case 5:
        temp = y * x;
        // Both terms are non-negative, so the sum is zero only when both are. For x = 2, y = 3:
        // temp = 6, 0 + 0 = 0, and the condition holds.
        intermediate = (temp & 0x1) + (temp % 3);
        break;
      case 6:
        temp = y * x;
        intermediate = (((temp & 0x1) + (temp % 3)) & 0x1);
        break;
      case 7:
        intermediate = (((y * x % 3) + ((y + x) & 0x1)) & 0x1);
        break;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    return intermediate == 0;
  }


  /**
   * Helper function for computeRunPenalty. We need this for doing this calculation in both
   * vertical and horizontal orders respectively.
   */
  public static int computeRunPenaltyDirection(ByteMatrix matrix, boolean isHorizontal) {
    int penalty = 0;
    int iLimit = isHorizontal ? matrix.getHeight() : matrix.getWidth();
    int jLimit = isHorizontal ? matrix.getWidth() : matrix.getHeight();
    byte[][] array = matrix.getArray();
    // Walk over the rows (or columns) and count consecutive cells that have the same color.
    for (int i = 0; i < iLimit; i++) {
      int nCurrent = 0;
      // -1 never equals a cell value, so the first cell of each line always starts a new run.
      int lastBit = -1;
      for (int j = 0; j < jLimit; j++) {
        int bit = isHorizontal ? array[i][j] : array[j][i];
        if (bit == lastBit) {
          nCurrent++;
        } else {
          // A run of 5 scores N1, and each further cell adds 1. A run of 7 scores 3 + 2 = 5.
          if (nCurrent >= 5) {
            penalty += N1 + (nCurrent - 5);
          }
          nCurrent = 1;
          lastBit = bit;
        }
      }
      // A run that reaches the end of the line is never closed inside the loop, so it is scored
      // here.
      if (nCurrent >= 5) {
        penalty += N1 + (nCurrent - 5);
      }
    }
    return penalty;
  }
}
