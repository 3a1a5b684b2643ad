/*
 * Decodes a two-digit UPC/EAN extension from a barcode row. The row scan starts where startRange
 * ends. decodeMiddle reads the two digits and checks their parity, and decodeRow wraps them in a
 * Result with the issue-number metadata. resultBuilder and counters are reused on every call, so
 * an instance is not meant for concurrent use.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.UPCEANReader;

import java.util.EnumMap;
import java.util.Map;

public final class Ean2Decoder {

    public final StringBuilder resultBuilder = new StringBuilder();
    public final int[] counters = new int[4];

    public Result decodeRow(int rowNumber,
                            BitArray row,
                            int[] startRange) throws NotFoundException {

        // The shared builder is cleared so that digits from an earlier row do not carry over.
        resultBuilder.setLength(0);
        int end = decodeMiddle(row, startRange, resultBuilder);
        String resultString = resultBuilder.toString();
        Map<ResultMetadataType,Object> extensionData = buildMetadata(resultString);

        Result extensionResult =
                new Result(resultString,
                        null,
                        new ResultPoint[] {
                                new ResultPoint((startRange[0] + startRange[1]) / 2.0f, (float) rowNumber),
                                new ResultPoint(end, (float) rowNumber),
                        },
                        BarcodeFormat.UPC_EAN_EXTENSION);
        if (extensionData != null) {
            extensionResult.putAllMetadata(extensionData);
        }
        return extensionResult;
    }

    /**
     * @param row row of black/white values to search
     * @param startRange range whose end is the position to start search
     * @param resultString {@link StringBuilder} to append decoded chars to
     * @return index of end of digits
     * @throws NotFoundException if decoding could not complete successfully
     */
    public final int decodeMiddle(BitArray row, int[] startRange, StringBuilder resultString) throws NotFoundException {

        // The four counters are cleared before each decode, and decodeDigit refills them with the
        // bar widths of each digit.
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];

        int checkParity = 0;

        // The loop also stops when the offset reaches the row end. A short row then yields fewer
        // than two digits and fails the length check below.
        for (int x = 0; x < 2 && rowOffset < end; x++) {
            int bestMatch = UPCEANReader.decodeDigit(row, counters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
            // L_AND_G_PATTERNS yields 0 to 9 for L patterns and 10 to 19 for G patterns, so % 10
            // gives the digit in either case.
            resultString.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // A G-pattern first digit sets bit 1 and a G-pattern second digit sets bit 0.
                checkParity |= 1 << (1 - x);
            }
            if (x != 1) {
                // Read off separator if not last
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }

        if (resultString.length() != 2) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The number mod 4 must match the parity bits. For "13": 13 % 4 = 1, so only the second
        // digit may be a G pattern.
        if (Integer.parseInt(resultString.toString()) % 4 != checkParity) {
            throw NotFoundException.getNotFoundInstance();
        }

        return rowOffset;
    }

    /**
     * Returns null for any length other than 2. Integer.valueOf drops a leading zero, so "05" is
     * stored as 5.
     */
    public static Map<ResultMetadataType,Object> buildMetadata(String resultString) {
        if (resultString.length() != 2) {
            return null;
        }
        Map<ResultMetadataType,Object> result = new EnumMap<>(ResultMetadataType.class);
        result.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(resultString));
        return result;
    }

}
