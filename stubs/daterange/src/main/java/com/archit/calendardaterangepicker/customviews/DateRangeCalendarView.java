// Stand-in for the CalendarDateRangePicker library (com.archit.calendardaterangepicker), which
// isn't served: only what the app's own code uses.
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One month at a time with arrows to the previous and next month. The first tap picks the start
 * of a range, the second tap the end; a second tap before the start picks a new start instead,
 * and a tap after a complete range starts a new one.
 */
public class DateRangeCalendarView extends View {

    private static final int ROWS = 6;
    private static final int HEADER_ROWS = 2;

    private final Calendar currentMonth = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private CalendarListener calendarListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public DateRangeCalendarView(Context context) {
        this(context, null);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        selectedPaint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        rangePaint.setColor(Color.rgb(0xbb, 0xde, 0xfb));
        toFirstDayOfMonth(currentMonth);
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * Marks the given range (end may be null for a single day) and shows the start's month.
     */
    public void setSelectedDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate != null ? dayOf(startDate) : null;
        this.endDate = endDate != null ? dayOf(endDate) : null;
        if (this.startDate != null) {
            setCurrentMonth(this.startDate);
        } else {
            invalidate();
        }
    }

    /**
     * Shows the month holding the given day.
     */
    public void setCurrentMonth(Calendar calendar) {
        currentMonth.setTimeInMillis(calendar.getTimeInMillis());
        toFirstDayOfMonth(currentMonth);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) ((ROWS + HEADER_ROWS) * 44 * density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        return getHeight() / (float) (ROWS + HEADER_ROWS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = cellWidth();
        float ch = cellHeight();
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;

        // Header: arrows and month title.
        textPaint.setColor(Color.BLACK);
        canvas.drawText("<", cw / 2, ch / 2 - textOffset, textPaint);
        canvas.drawText(">", getWidth() - cw / 2, ch / 2 - textOffset, textPaint);
        String title = new SimpleDateFormat("MM/yyyy", Locale.getDefault()).format(currentMonth.getTime());
        canvas.drawText(title, getWidth() / 2f, ch / 2 - textOffset, textPaint);

        // Week day names, starting on Monday.
        textPaint.setColor(Color.GRAY);
        String[] days = {"T2", "T3", "T4", "T5", "T6", "T7", "CN"};
        for (int i = 0; i < 7; i++) {
            canvas.drawText(days[i], cw * i + cw / 2, ch + ch / 2 - textOffset, textPaint);
        }

        int offset = firstColumn();
        int daysInMonth = currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        float radius = Math.min(cw, ch) / 2 - 2 * density;
        for (int day = 1; day <= daysInMonth; day++) {
            int index = offset + day - 1;
            float cx = cw * (index % 7) + cw / 2;
            float cy = ch * (HEADER_ROWS + index / 7) + ch / 2;
            Calendar date = (Calendar) currentMonth.clone();
            date.set(Calendar.DAY_OF_MONTH, day);
            boolean isEdge = sameDay(date, startDate) || sameDay(date, endDate);
            if (isEdge) {
                canvas.drawCircle(cx, cy, radius, selectedPaint);
                textPaint.setColor(Color.WHITE);
            } else if (startDate != null && endDate != null && date.after(startDate) && date.before(endDate)) {
                canvas.drawRect(cx - cw / 2, cy - radius, cx + cw / 2, cy + radius, rangePaint);
                textPaint.setColor(Color.BLACK);
            } else {
                textPaint.setColor(Color.BLACK);
            }
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int column = (int) (event.getX() / cellWidth());
        int row = (int) (event.getY() / cellHeight());
        if (row == 0) {
            if (column == 0) {
                currentMonth.add(Calendar.MONTH, -1);
                invalidate();
            } else if (column == 6) {
                currentMonth.add(Calendar.MONTH, 1);
                invalidate();
            }
        } else if (row >= HEADER_ROWS) {
            int day = (row - HEADER_ROWS) * 7 + column - firstColumn() + 1;
            if (day >= 1 && day <= currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                Calendar date = (Calendar) currentMonth.clone();
                date.set(Calendar.DAY_OF_MONTH, day);
                selectDate(date);
            }
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Range selection as the library does it: start, then end; an end before the start becomes
     * the new start.
     */
    private void selectDate(Calendar date) {
        Calendar day = dayOf(date);
        if (startDate == null || endDate != null || day.before(startDate)) {
            startDate = day;
            endDate = null;
            invalidate();
            if (calendarListener != null) {
                calendarListener.onFirstDateSelected((Calendar) startDate.clone());
            }
        } else {
            endDate = day;
            invalidate();
            if (calendarListener != null) {
                calendarListener.onDateRangeSelected((Calendar) startDate.clone(), (Calendar) endDate.clone());
            }
        }
    }

    /**
     * Column of the 1st of the shown month, Monday being column 0.
     */
    private int firstColumn() {
        return (currentMonth.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    private static void toFirstDayOfMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static Calendar dayOf(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
