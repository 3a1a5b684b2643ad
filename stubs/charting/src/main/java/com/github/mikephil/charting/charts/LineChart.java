// Stand-in for MPAndroidChart (com.github.mikephil.charting), which isn't served: only what the
// app's own code uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * Draws each data set as a polyline through its entries, with a circle on every point, an
 * optional fill below the line, the axis labels, and the marker at each highlighted entry.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridBackgroundPaint = new Paint();
    private final RectF mContent = new RectF();
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.0");
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDragEnabled = true;
    private boolean mDrawGridBackground = false;
    private float mMinX, mMaxX, mMinY, mMaxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setColor(Color.GRAY);
        mAxisPaint.setStrokeWidth(dp(1f));
        mLabelPaint.setColor(Color.BLACK);
        mLabelPaint.setTextSize(dp(10f));
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getLineData() {
        return mData;
    }

    /**
     * The scale, pinch-zoom and drag flags are only stored here, since this stub handles no
     * gestures; in MPAndroidChart they turn zooming and dragging on or off.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    private float px(float x) {
        return mContent.left + (x - mMinX) / (mMaxX - mMinX) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mMinY) / (mMaxY - mMinY) * mContent.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasNoData()) {
            drawNoData(canvas);
            return;
        }
        computeRange();
        computeContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(mContent, mGridBackgroundPaint);
        }
        drawAxes(canvas);
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawHighlights(canvas);
    }

    private void computeRange() {
        mMinX = mData.getXMin();
        mMaxX = mData.getXMax();
        mMinY = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        mMaxY = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax();
        if (mMaxX <= mMinX) {
            mMinX -= 1f;
            mMaxX += 1f;
        }
        if (mMaxY <= mMinY) {
            mMaxY = mMinY + 1f;
        }
    }

    private void computeContentRect() {
        float pad = dp(10f);
        float left = pad;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += mLabelPaint.measureText(mAxisLeft.getFormattedLabel(mMaxY)) + dp(4f);
        }
        float labelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mLabelPaint.getTextSize() + dp(4f) : 0f;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mContent.set(left, pad + (top ? labelHeight : 0f), getWidth() - pad, getHeight() - pad - (top ? 0f : labelHeight));
    }

    private void drawAxes(Canvas canvas) {
        if (mXAxis.isEnabled()) {
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float axisY = top ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mAxisPaint);
            int count = mXAxis.isForceLabelsEnabled() ? mXAxis.getLabelCount()
                    : Math.min(mXAxis.getLabelCount(), (int) (mMaxX - mMinX) + 1);
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                float x = count > 1 ? mMinX + i * (mMaxX - mMinX) / (count - 1) : mMinX;
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px(x), mContent.top, px(x), mContent.bottom, mAxisPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    float labelY = top ? mContent.top - dp(4f) : mContent.bottom + dp(4f) + mLabelPaint.getTextSize();
                    canvas.drawText(mXAxis.getFormattedLabel(x), px(x), labelY, mLabelPaint);
                }
            }
        }
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mAxisPaint);
            int count = mAxisLeft.getLabelCount();
            mLabelPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float y = mMinY + i * (mMaxY - mMinY) / (count - 1);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(mContent.left, py(y), mContent.right, py(y), mAxisPaint);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    canvas.drawText(mAxisLeft.getFormattedLabel(y), mContent.left - dp(4f), py(y), mLabelPaint);
                }
            }
            if (mAxisLeft.isDrawZeroLineEnabled() && mMinY <= 0f && mMaxY >= 0f) {
                canvas.drawLine(mContent.left, py(0f), mContent.right, py(0f), mAxisPaint);
            }
        }
        // Only the right axis line is drawn. MPAndroidChart also draws that axis's labels and grid
        // lines when they are enabled.
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mAxisPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        if (set.getEntryCount() == 0) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), mContent.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), mContent.bottom);
            fill.close();
            mFillPaint.setColor(set.getFillColor());
            // A fixed alpha of 85 is used, ignoring any fill alpha set on the data set, whereas
            // MPAndroidChart uses the set's own fill alpha.
            mFillPaint.setAlpha(85);
            canvas.drawPath(fill, mFillPaint);
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(set.getColor(0));
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, mLinePaint);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Circles are drawn on every entry with fixed 4 dp and 2 dp radii. MPAndroidChart
            // takes the radii, and whether to draw circles at all, from the data set.
            mLinePaint.setColor(set.getCircleColor());
            canvas.drawCircle(px(e.getX()), py(e.getY()), dp(4f), mLinePaint);
            mLinePaint.setColor(set.getCircleHoleColor());
            canvas.drawCircle(px(e.getX()), py(e.getY()), dp(2f), mLinePaint);
            if (set.isDrawValuesEnabled()) {
                mLabelPaint.setColor(set.getValueTextColor());
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, mData.getDataSets().indexOf(set), null)
                        : mDefaultFormat.format(e.getY());
                canvas.drawText(text, px(e.getX()), py(e.getY()) - dp(6f), mLabelPaint);
                mLabelPaint.setColor(Color.BLACK);
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h == null) {
                continue;
            }
            LineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(h.getX());
            if (e == null) {
                continue;
            }
            float x = px(e.getX());
            float y = py(e.getY());
            mAxisPaint.setColor(set.getHighLightColor());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mAxisPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mContent.left, y, mContent.right, y, mAxisPaint);
            }
            mAxisPaint.setColor(Color.GRAY);
            if (mMarker != null) {
                mMarker.refreshContent(e, h);
                mMarker.draw(canvas, x, y);
            }
        }
    }
}
