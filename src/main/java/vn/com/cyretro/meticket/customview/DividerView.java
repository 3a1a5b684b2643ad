/*
 * View that draws one dashed line through its center: horizontal across the full width, or
 * vertical down the full height. The constructor reads dash length, gap, stroke width and color
 * from the DividerView styleable into a stroke Paint with a DashPathEffect. onDraw picks the
 * direction from the orientation field.
 */
package vn.com.cyretro.meticket.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import vn.com.cyretro.meticket.R;

public class DividerView extends View {
    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    public Paint mPaint;
    /**
     * Defaults to 0, which is ORIENTATION_HORIZONTAL. It is not read from attributes, so only code
     * can make the line vertical.
     */
    public int orientation;

    public DividerView(Context context){
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize member variables.


        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        int gapLength;
        int lineLength;
        int lineWidth;
        int lineColor;
        try {
            // The fallbacks are raw pixels (5, 5 and 3), not dp, so without attributes they look
            // thinner on denser screens.
            lineLength = a.getDimensionPixelSize(1,
                    5);
            gapLength = a.getDimensionPixelSize(2,
                    5);
            lineWidth = a.getDimensionPixelSize(3,
                    3);
            lineColor = a.getColor(0, Color.BLACK);
        } finally {
            a.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(lineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setPathEffect(new DashPathEffect(new float[]{gapLength, lineLength}, 0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The line runs along the exact middle so the stroke is split evenly around it; for
            // example, a height of 10 gives y = 5.
            float centerY = getHeight() * 0.5f;
            canvas.drawLine(0, centerY, getWidth(), centerY, mPaint);
        } else {
            float centerX = getWidth() * 0.5f;
            canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
        }
    }
}
