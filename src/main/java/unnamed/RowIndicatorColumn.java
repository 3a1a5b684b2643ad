/*
 * Holds the codewords of a barcode's left or right row indicator column and uses them to recover
 * the barcode's metadata and row heights. Each codeword's value mod 30 carries one of three
 * fields, chosen by its row number mod 3 (shifted by 2 on the right side): upper row count, error
 * level with lower row count, or column count. getBarcodeMetadata collects votes for these fields
 * and then nulls codewords that disagree. getRowHeights also prunes through
 * removeNonAdjacentCodewords before counting codewords per row. Several methods reset row numbers
 * or null array entries, so the order of calls changes the result.
 */
package unnamed;

import com.google.zxing.ResultPoint;

/**
 * The indicator column of a barcode, to the left / right of a barcode.
 * Basically rectangles containing meta data of the barcode.
 */
public final class RowIndicatorColumn extends DetectionResultColumn {

  /**
   * isLeft chooses which bounding-box corners bound the scan and whether row numbers are shifted
   * by 2 before the mod-3 phase.
   */
  public final boolean isLeft;

  public RowIndicatorColumn(BoundingBox boundingBox, boolean isLeft) {
    super(boundingBox);
    this.isLeft = isLeft;
  }

  /**
   * Resets row numbers and drops inconsistent codewords. It then walks the codeword indexes
   * between the top and bottom corner on this side and nulls codewords whose row number looks
   * misread relative to the last accepted one.
   */
  public void removeUnlikelyCodewords(BarcodeMetadata barcodeMetadata) {
    Codeword[] codewords = getCodewords();
    resetRowNumbers();
    removeInconsistentCodewords(codewords, barcodeMetadata);
    BoundingBox boundingBox = getBoundingBox();
    ResultPoint resultPoint1 = isLeft ? boundingBox.getTopLeft() : boundingBox.getTopRight();
    ResultPoint resultPoint2 = isLeft ? boundingBox.getBottomLeft() : boundingBox.getBottomRight();
    // The corners' pixel y values become indexes into the codeword array; endRow itself is not
    // visited.
    int startRow = getCodewordIndex((int) resultPoint1.getY());
    int endRow = getCodewordIndex((int) resultPoint2.getY());
    int indexDiff;
    int previousRowIndex = -1;
    int count = 0;
    int rowIndicatorClambers = 1; //Ensure don't assume the rowcount is non-zero each id is unique otherwise assumed to be a row clamber
    for (int codeWordId = startRow; codeWordId < endRow; codeWordId++) {
      if (codewords[codeWordId] != null) {
        Codeword codeword = codewords[codeWordId];
        indexDiff = codeword.getRowNumber() - previousRowIndex;
        // Same row as the last accepted codeword: count extends the current run.
        if (indexDiff == 0) {
          count++;
        } else if (indexDiff == 1) {
          // On the next row, the longest run so far is kept in rowIndicatorClambers; rows 0, 0, 0,
          // 1 make count 3 and clambers 3 at the 1.
          rowIndicatorClambers = Math.max(rowIndicatorClambers, count);
          count = 1;
          previousRowIndex = codeword.getRowNumber();
        } else if (indexDiff < 0
          || codeword.getRowNumber() >= barcodeMetadata.getRowCount()
          || indexDiff > codeWordId) {
          // A row going backwards, a row at or past the row count, or a jump larger than the
          // codeword's own index is treated as a misread.
          codewords[codeWordId] = null;
        } else {
          int checkedRows;
          if (rowIndicatorClambers > 2) {
            // How far back to look grows with the run length: with clambers 4 and indexDiff 3,
            // checkedRows is (4 - 2) * 3 = 6; with clambers 2 or less it is just indexDiff.
            checkedRows = (rowIndicatorClambers - 2) * indexDiff;
          } else {
            checkedRows = indexDiff;
          }
          // If the look-back would reach index 0 or earlier, the codeword counts as close without
          // scanning and is removed.
          boolean closePreviousCodewordFound = checkedRows >= codeWordId;
          for (int i = 1; i <= checkedRows && !closePreviousCodewordFound; i++) {
            //there must be (height * rowIndicatorClambers) codewords in-between so if one of them is non-null we have found a close codeword
            closePreviousCodewordFound = codewords[codeWordId - i] != null;
          }
          // A nearby earlier codeword makes this jump suspect, so it is removed; otherwise the
          // jump is accepted and becomes the new previous row.
          if (closePreviousCodewordFound) {
            codewords[codeWordId] = null;
          } else {
            previousRowIndex = codeword.getRowNumber();
            count = 1;
          }
        }
      }
    }
  }

  /**
   * Removes the codewords whose row number is outside the row count of the barcode.
   *
   * @param barcodeMetadata meta data for the barcode
   */
  public final void removeNonAdjacentCodewords(BarcodeMetadata barcodeMetadata) {
    BoundingBox boundingBox = getBoundingBox();
    ResultPoint resultPoint1 = isLeft ? boundingBox.getTopLeft() : boundingBox.getTopRight();
    ResultPoint resultPoint2 = isLeft ? boundingBox.getBottomLeft() : boundingBox.getBottomRight();
    int startRow = getCodewordIndex((int) resultPoint1.getY());
    int endRow = getCodewordIndex((int) resultPoint2.getY());
    Codeword[] codewords = getCodewords();
    int indexDiff;
    int previousRowIndex = -1;
    int count = 0;
    int rowIndicatorClambers = 1;
    for (int codeWordId = startRow; codeWordId < endRow; codeWordId++) {
      if (codewords[codeWordId] != null) {
        Codeword codeword = codewords[codeWordId];
        // Unlike removeUnlikelyCodewords, each codeword's row number is reset as it is visited.
        // Only rows at or past getRowCount are removed, and any other jump is accepted as the new
        // previous row.
        codeword.resetRowNumber();
        indexDiff = codeword.getRowNumber() - previousRowIndex;
        if (indexDiff == 0) {
          count++;
        } else if (indexDiff == 1) {
          rowIndicatorClambers = Math.max(rowIndicatorClambers, count);
          count = 1;
          previousRowIndex = codeword.getRowNumber();
        } else if (codeword.getRowNumber() >= barcodeMetadata.getRowCount()) {
          codewords[codeWordId] = null;
        } else {
          previousRowIndex = codeword.getRowNumber();
          count = 1;
        }
      }
    }
  }

  /**
   * Collects votes for each field over all non-null codewords and returns null if any field got no
   * vote or if the counts are out of range. Otherwise it builds the metadata and nulls the
   * codewords that disagree with it.
   */
  public BarcodeMetadata getBarcodeMetadata() {
    Codeword[] codewords = getCodewords();
    BarcodeValue barcodeColumnCount = new BarcodeValue();
    BarcodeValue barcodeRowCountUpperPart = new BarcodeValue();
    BarcodeValue barcodeRowCountLowerPart = new BarcodeValue();
    BarcodeValue barcodeErrorLevel = new BarcodeValue();
    for (Codeword codeword : codewords) {
      if (codeword == null) {
        continue;
      }
      codeword.resetRowNumber();
      // For a left codeword with value 65, 65 % 30 = 5. On row 3 (phase 0) it votes upper part 5 *
      // 3 + 1 = 16. On row 4 it votes error level 1 and lower part 2. On row 5 it votes column
      // count 6.
      int rowIndicatorValue = codeword.getValue() % 30;
      int codewordRowNumber = codeword.getRowNumber();
      if (!isLeft) {
        // The shift maps the right column onto the same three-way cycle: right row 1 becomes 3,
        // phase 0, the upper row count.
        codewordRowNumber += 2;
      }
      switch (codewordRowNumber % 3) {
        case 0:
          barcodeRowCountUpperPart.setValue(rowIndicatorValue * 3 + 1);
          break;
        case 1:
          barcodeErrorLevel.setValue(rowIndicatorValue / 3);
          barcodeRowCountLowerPart.setValue(rowIndicatorValue % 3);
          break;
        case 2:
          barcodeColumnCount.setValue(rowIndicatorValue + 1);
          break;
      }
    }
    // Maybe we should check if we have ambiguous values?
    if (barcodeColumnCount.getValue().length == 0 ||
        barcodeRowCountUpperPart.getValue().length == 0 ||
        barcodeRowCountLowerPart.getValue().length == 0 ||
        barcodeErrorLevel.getValue().length == 0 ||
        barcodeColumnCount.getValue()[0] < 1 ||
        barcodeRowCountUpperPart.getValue()[0] + barcodeRowCountLowerPart.getValue()[0] < 3 ||
        barcodeRowCountUpperPart.getValue()[0] + barcodeRowCountLowerPart.getValue()[0] > 90) {
      // The first entry of each getValue result is used. The column is rejected if the column
      // count is below 1 or upper plus lower row count falls outside 3 to 90.
      return null;
    }
    BarcodeMetadata barcodeMetadata = new BarcodeMetadata(barcodeColumnCount.getValue()[0],
                                                          barcodeRowCountUpperPart.getValue()[0],
                                                          barcodeRowCountLowerPart.getValue()[0],
                                                          barcodeErrorLevel.getValue()[0]);
    // Codewords that disagree with the chosen values are nulled in the same array the votes were
    // taken from.
    removeInconsistentCodewords(codewords, barcodeMetadata);
    return barcodeMetadata;
  }

  public int[] getRowHeights() {
    // Before rows are counted, codewords have been pruned twice: once inside getBarcodeMetadata
    // and once by removeNonAdjacentCodewords, which also resets row numbers.
    BarcodeMetadata barcodeMetadata = getBarcodeMetadata();
    if (barcodeMetadata == null) {
      return null;
    }
    removeNonAdjacentCodewords(barcodeMetadata);
    int[] result = new int[barcodeMetadata.getRowCount()];
    for (Codeword codeword : getCodewords()) {
      if (codeword != null) {
        int rowNumber = codeword.getRowNumber();
        // Row numbers at or beyond the row count are skipped so they do not index past result.
        if (rowNumber < result.length) {
          result[rowNumber]++;
        }
      }
    }
    return result;
  }

  /**
   * @return the isLeft
   */
  public boolean isLeft() {
    return isLeft;
  }

  /**
   * Reset all the row numbers to the initial values.
   */
  public final void resetRowNumbers() {
    for (Codeword codeword : getCodewords()) {
      if (codeword != null) {
        codeword.resetRowNumber();
      }
    }
  }

  @Override
  public String toString() {
    return "IsLeft: " + isLeft + '\n' + super.toString();
  }

  /**
   * Checks every non-null codeword against the metadata. It removes those whose row number exceeds
   * getRowCount, then requires the field for the row's phase to match. For example, a phase-2
   * codeword with value 35 (35 % 30 = 5) stays only if the column count is 6.
   */
  public final void removeInconsistentCodewords(Codeword[] codewords, BarcodeMetadata barcodeMetadata) {
    for (int codeWordIndex = 0; codeWordIndex < codewords.length; codeWordIndex++) {
      Codeword codeword = codewords[codeWordIndex];
      if (codewords[codeWordIndex] == null) {
        continue;
      }
      int rowIndicatorValue = codeword.getValue() % 30;
      int codewordRowNumber = codeword.getRowNumber();
      // The test is > rather than >=, so a row number equal to getRowCount passes this check.
      if (codewordRowNumber > barcodeMetadata.getRowCount()) {
        codewords[codeWordIndex] = null;
        continue;
      }
      if (!isLeft) {
        codewordRowNumber += 2;
      }
      switch (codewordRowNumber % 3) {
        case 0:
          if (rowIndicatorValue * 3 + 1 != barcodeMetadata.getRowCountUpperPart()) {
            codewords[codeWordIndex] = null;
          }
          break;
        case 1:
          if (rowIndicatorValue / 3 != barcodeMetadata.getErrorCorrectionLevel() ||
              rowIndicatorValue % 3 != barcodeMetadata.getRowCountLowerPart()) {
            codewords[codeWordIndex] = null;
          }
          break;
        case 2:
          if (rowIndicatorValue + 1 != barcodeMetadata.getColumnCount()) {
            codewords[codeWordIndex] = null;
          }
          break;
      }
    }
  }
}
