/*
 * InputFilter that keeps an edit only when the whole resulting text parses as an int inside the
 * bounds, inclusive, in whichever order min and max were given. It returns null to accept the edit
 * and "" to drop the inserted text.
 */
package vn.com.cyretro.meticket.customview;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
    public int min;
    public int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Integer.parseInt throws NumberFormatException from this constructor when either string is
     * not a valid int.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Tests the text as it would read with the new text spliced in at dstart; non-numeric or
            // overflowing input is rejected as "".
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(result);
            // Example with bounds 1 and 100: typing "5" then "0" gives "50", which is accepted,
            // while a further "0" gives "500", which is dropped. Deleting the last digit produces
            // "", which fails to parse, so that deletion is rejected.
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
        }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Accepts the bounds in either order: isInRange(10, 1, 5) and isInRange(1, 10, 5) are both
        // true.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
