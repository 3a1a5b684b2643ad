/*
 * Line background span that draws a filled dot centred under a line of text, in a chosen colour or
 * the paint's own.
 */
package vn.com.cyretro.meticket.customview.calendar.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class DotSpan implements LineBackgroundSpan {

    public static final float DEFAULT_RADIUS = 3f;
    public final float radius;
    public final int color;

    public DotSpan() {
        radius = DEFAULT_RADIUS;
        // A colour of 0 means the paint's current colour is used at draw time.
        color = 0;
    }

    public DotSpan(float radius) {
        this.radius = radius;
        color = 0;
    }

    public DotSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    public DotSpan(int color) {
        this.radius = DEFAULT_RADIUS;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas,
                               Paint paint,
                               int left,
                               int right,
                               int top,
                               int baseline,
                               int bottom,
                               CharSequence charSequence,
                               int start,
                               int end,
                               int lineNum)
    {
        int oldColor = paint.getColor();
        if (color != 0) {
            paint.setColor(color);
        }
        // The centre sits one radius below the bottom, so the dot's top touches the line bottom;
        // integer halving truncates, e.g. left 0 and right 5 give x 2.
        canvas.drawCircle((left + right) / 2, bottom + radius, radius, paint);
        // Restores the colour so text drawn later with this paint is unaffected.
        paint.setColor(oldColor);
    }
}
