// Stand-in for MPAndroidChart (com.github.mikephil.charting), which isn't served: only what the
// app's own code uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * Draws each entry as a slice sized by its share of the total, clockwise from the top, with a
 * hole in the middle holding the center text. A tap on a slice selects it.
 */
public class PieChart extends Chart<PieData> {
    private static final float ROTATION_ANGLE = 270f;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.0");
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private CharSequence mCenterText = "";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolePaint.setColor(Color.WHITE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(dp(12f));
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /**
     * Same as setDrawEntryLabels.
     */
    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /**
     * The hole's radius in percent of the pie's radius.
     */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /**
     * In dp.
     */
    public void setCenterTextSize(float size) {
        mCenterTextPaint.setTextSize(dp(size));
    }

    private float radius() {
        return Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - dp(10f));
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (PieEntry e : set.getEntries()) {
            total += Math.abs(e.getValue());
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasNoData()) {
            drawNoData(canvas);
            return;
        }
        PieDataSet set = mData.getDataSet();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = radius();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = total(set);
        float angle = ROTATION_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            mSlicePaint.setColor(set.getColor(i));
            // Slices are always drawn at full radius here, so a highlighted slice looks like any
            // other; MPAndroidChart draws a highlighted slice larger, by the data set's selection
            // shift.
            canvas.drawArc(mCircleBox, angle, sweep, true, mSlicePaint);
            angle += sweep;
        }
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        if (mDrawHole) {
            canvas.drawCircle(cx, cy, holeRadius, mHolePaint);
        }
        drawValues(canvas, set, cx, cy, radius, holeRadius, total);
        drawCenterText(canvas, cx, cy, holeRadius);
    }

    private void drawValues(Canvas canvas, PieDataSet set, float cx, float cy, float radius, float holeRadius, float total) {
        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !mDrawEntryLabels) {
            return;
        }
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        // A value set outside its slice is only placed beyond the rim here, with no line back to
        // the slice, unlike MPAndroidChart, which draws that value line.
        float textRadius = outside ? radius * (1f + set.getValueLinePart1Length()) : (radius + holeRadius) / 2f;
        float angle = ROTATION_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0f ? 0f : Math.abs(e.getValue()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(mid));
            float y = cy + (float) (textRadius * Math.sin(mid));
            if (drawValues) {
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getValue(), e, 0, null)
                        : mDefaultFormat.format(e.getValue());
                canvas.drawText(text, x, y, mValuePaint);
                y += mValuePaint.getTextSize();
            }
            if (mDrawEntryLabels && !TextUtils.isEmpty(e.getLabel())) {
                // Labels reuse the value paint, colour and size here, while MPAndroidChart draws
                // entry labels with their own paint, white by default.
                canvas.drawText(e.getLabel(), x, y, mValuePaint);
            }
            angle += sweep;
        }
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float holeRadius) {
        if (TextUtils.isEmpty(mCenterText)) {
            return;
        }
        int width = (int) Math.max(1f, holeRadius > 0f ? holeRadius * 2f * 0.9f : radius() * 2f);
        StaticLayout layout = new StaticLayout(mCenterText, mCenterTextPaint, width,
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        int saveId = canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /**
     * The index of the slice at the point, or -1 when the point is outside the pie or in the hole.
     */
    private int sliceIndexAt(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        float radius = radius();
        if (distance > radius || (mDrawHole && distance < radius * mHoleRadiusPercent / 100f)) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - ROTATION_ANGLE) % 360f + 360f) % 360f;
        float total = total(set);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || hasNoData()) {
            return super.onTouchEvent(event);
        }
        // Only the lift of a tap is handled: this stub cannot be rotated by dragging, which
        // MPAndroidChart's pie allows by default. Tapping the highlighted slice again selects it
        // again here, where the library clears the highlight.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = sliceIndexAt(event.getX(), event.getY());
            if (index < 0 || !mData.getDataSet().isHighlightEnabled()) {
                highlightValues(null);
                if (mSelectionListener != null) {
                    mSelectionListener.onNothingSelected();
                }
            } else {
                Highlight highlight = new Highlight(index, 0, -1);
                highlightValues(new Highlight[]{highlight});
                if (mSelectionListener != null) {
                    mSelectionListener.onValueSelected(mData.getDataSet().getEntryForIndex(index), highlight);
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
