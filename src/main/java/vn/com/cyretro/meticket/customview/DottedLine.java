/*
 * View that draws a vertical line of filled dots down its horizontal center in colorPrimary. init
 * builds a circle path with a radius of size_1dp. PathDashPathEffect stamps that circle every
 * size_5dp along whatever line is drawn, and onDraw draws a single line from top to bottom. The
 * view draws into a software layer.
 */
package vn.com.cyretro.meticket.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import vn.com.cyretro.meticket.R;

public class DottedLine extends View {
    public Paint mPaint;

    public DottedLine(Context context) {
        super(context);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        Resources r = this.getResources();

        mPaint = new Paint();
        mPaint.setColor(r.getColor(R.color.colorPrimary));

        // Sizes come from dimension resources, so the dot radius and spacing scale with screen
        // density. The spacing is measured from the center of one dot to the next.
        int circleRadius = r.getDimensionPixelSize(R.dimen.size_1dp);
        int circleDistance = r.getDimensionPixelSize(R.dimen.size_5dp);

        mPaint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        path.addCircle(0, 0, circleRadius, Path.Direction.CW);
        mPaint.setPathEffect(new PathDashPathEffect(path, circleDistance, 0, PathDashPathEffect.Style.ROTATE));

        // setLayerType exists only from Honeycomb on, so the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getWidth() / 2 is integer division, so an odd width rounds down; for example, width 5
        // draws at x = 2.
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), mPaint);
    }
}
