// Small replacement for the vendored material-calendarview (its published build needs the old
// support library, which is not available here); only the members the app calls are kept.
package vn.com.cyretro.meticket.customview.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vn.com.cyretro.meticket.customview.calendar.format.DateFormatTitleFormatter;
import vn.com.cyretro.meticket.customview.calendar.format.DayFormatter;
import vn.com.cyretro.meticket.customview.calendar.format.TitleFormatter;
import vn.com.cyretro.meticket.customview.calendar.format.WeekDayFormatter;

/**
 * Month grid with single day selection: a header with the month title and arrows to the previous
 * and next month, a row of weekday labels and six weeks of days. Only the days of the shown month
 * are drawn. The selected day gets a filled circle in the selection colour; decorators then add
 * spans, a background or disable days. Labels without a colour span are grey.
 */
public class MaterialCalendarView extends LinearLayout {

    public static final int DAYS_IN_WEEK = 7;
    public static final int WEEKS_IN_MONTH = 6;

    public final TextView title;
    public final TextView buttonPast;
    public final TextView buttonFuture;
    /**
     * Forty-two cells are enough for any month: a 31-day month whose 1st lands in the last column
     * uses 6 + 31 = 37 cells, which is six rows.
     */
    public final DayView[] dayViews = new DayView[DAYS_IN_WEEK * WEEKS_IN_MONTH];

    /**
     * First day of the month shown.
     */
    public CalendarDay currentMonth;
    public CalendarDay selectedDate = null;
    public final List<DayViewDecorator> decorators = new ArrayList<>();
    public OnDateSelectedListener listener = null;
    public OnMonthChangedListener monthListener = null;
    public int selectionColor = Color.GRAY;
    /**
     * This is read once. A later change of default locale does not move the weekday columns.
     */
    public final int firstDayOfWeek;
    public final TitleFormatter titleFormatter = new DateFormatTitleFormatter();

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        firstDayOfWeek = CalendarUtils.getInstance().getFirstDayOfWeek();
        // The same 44 dp is used for the header buttons and for each row of days.
        int cellHeight = dpToPx(44);

        // Header: previous arrow, month title, next arrow.
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = createHeaderButton(context, "\u2039");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.BLACK);
        buttonFuture = createHeaderButton(context, "\u203A");
        header.addView(buttonPast, new LayoutParams(cellHeight, cellHeight));
        header.addView(title, new LayoutParams(0, cellHeight, 1));
        header.addView(buttonFuture, new LayoutParams(cellHeight, cellHeight));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buttonPast.setOnClickListener(v -> goToPrevious());
        buttonFuture.setOnClickListener(v -> goToNext());

        // Weekday labels, starting at the locale's first day of the week.
        LinearLayout weekDays = new LinearLayout(context);
        weekDays.setOrientation(HORIZONTAL);
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setTextColor(Color.GRAY);
            // Calendar counts weekdays from 1 (SUNDAY) to 7. With Monday (2) first, i = 0 gives 2
            // and i = 6 gives ((2 - 1 + 6) % 7) + 1 = 1, Sunday.
            int dayOfWeek = ((firstDayOfWeek - 1 + i) % DAYS_IN_WEEK) + 1;
            label.setText(WeekDayFormatter.DEFAULT.format(dayOfWeek));
            weekDays.addView(label, new LayoutParams(0, dpToPx(32), 1));
        }
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Six weeks of day cells.
        for (int week = 0; week < WEEKS_IN_MONTH; week++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int i = 0; i < DAYS_IN_WEEK; i++) {
                DayView dayView = new DayView(context);
                // The cell's day is read at click time, so each updateUi changes what a click
                // selects.
                dayView.setOnClickListener(v -> onDayClicked((DayView) v));
                dayViews[week * DAYS_IN_WEEK + i] = dayView;
                row.addView(dayView, new LayoutParams(0, cellHeight, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        // currentMonth must be set before updateUi, which formats it. No decorators exist yet at
        // this point.
        currentMonth = firstOfMonth(CalendarDay.today());
        updateUi();
    }

    private TextView createHeaderButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        button.setTextColor(Color.BLACK);
        button.setText(text);
        return button;
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private static CalendarDay firstOfMonth(CalendarDay day) {
        return new CalendarDay(day.getYear(), day.getMonth(), 1);
    }

    /**
     * Colour of the circle drawn behind the selected day.
     */
    public void setSelectionColor(int color) {
        this.selectionColor = color;
        for (DayView dayView : dayViews) {
            // This recolours at once without rebinding; bind applies the same colour on each later
            // update.
            dayView.selectionPaint.setColor(color);
            dayView.invalidate();
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener monthListener) {
        this.monthListener = monthListener;
    }

    /**
     * Decorators run in the order added, so a later one's colour span wins.
     */
    public void addDecorators(DayViewDecorator... decorators) {
        for (DayViewDecorator decorator : decorators) {
            this.decorators.add(decorator);
        }
        // Every add rebinds all 42 cells.
        updateUi();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        updateUi();
    }

    /**
     * Asks every decorator again; call it when the state the decorators read has changed.
     */
    public void invalidateDecorators() {
        updateUi();
    }

    /**
     * Selects the day without notifying the listener; null clears the selection.
     */
    public void setSelectedDate(CalendarDay date) {
        // The selection is drawn only while its month is shown.
        this.selectedDate = date;
        updateUi();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /**
     * Shows the month that holds the given day.
     */
    public void setCurrentDate(CalendarDay day) {
        if (day == null) {
            return;
        }
        CalendarDay month = firstOfMonth(day);
        // Days are compared as 1sts of the month, so another day of the shown month neither
        // redraws nor notifies.
        if (!month.equals(currentMonth)) {
            currentMonth = month;
            updateUi();
            // The listener is called after updateUi, so the cells already show the new month.
            dispatchOnMonthChanged(currentMonth);
        }
    }

    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void goToPrevious() {
        // currentMonth is always a 1st, so stepping a month never clips a day: the 1st of March
        // gives the 1st of February.
        Calendar calendar = currentMonth.getCalendar();
        calendar.add(Calendar.MONTH, -1);
        setCurrentDate(CalendarDay.from(calendar));
    }

    public void goToNext() {
        Calendar calendar = currentMonth.getCalendar();
        calendar.add(Calendar.MONTH, 1);
        setCurrentDate(CalendarDay.from(calendar));
    }

    public void dispatchOnMonthChanged(CalendarDay day) {
        if (monthListener != null) {
            monthListener.onMonthChanged(this, day);
        }
    }

    private void onDayClicked(DayView dayView) {
        // Cells outside the shown month have a null day. Disabled days come from a decorator.
        if (dayView.day == null || dayView.disabled) {
            return;
        }
        selectedDate = dayView.day;
        updateUi();
        if (listener != null) {
            // Only clicks notify, always with true; setSelectedDate is silent.
            listener.onDateSelected(this, dayView.day, true);
        }
    }

    /**
     * Redraws the title and every day cell of the shown month, running the decorators for each
     * day of the month.
     */
    public void updateUi() {
        title.setText(titleFormatter.format(currentMonth));
        Calendar calendar = currentMonth.getCalendar();
        // Step back to the first day of the week that holds the 1st of the month.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        // With the 1st on a Wednesday (4) and Monday (2) first, offset is (4 - 2 + 7) % 7 = 2. The
        // + 7 keeps it positive: a Sunday 1st gives (1 - 2 + 7) % 7 = 6.
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        for (DayView dayView : dayViews) {
            CalendarDay day = CalendarDay.from(calendar);
            // The grid covers days of the months on either side, so both month and year are
            // compared.
            if (day.getMonth() == currentMonth.getMonth() && day.getYear() == currentMonth.getYear()) {
                // A new facade for each day keeps one day's decorations off the next.
                DayViewFacade facade = new DayViewFacade();
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(day)) {
                        decorator.decorate(facade);
                    }
                }
                // A null selectedDate matches no day.
                dayView.bind(day, day.equals(selectedDate), facade, selectionColor);
                dayView.setVisibility(VISIBLE);
            } else {
                // INVISIBLE keeps the cell's space, so the grid always keeps six rows. The null
                // day makes clicks on it do nothing.
                dayView.day = null;
                dayView.setVisibility(INVISIBLE);
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * One day cell: the selection circle, then the decorator background, then the label.
     */
    public static class DayView extends TextView {
        public CalendarDay day = null;
        public boolean checked = false;
        public boolean disabled = false;
        public Drawable customBackground = null;
        public final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public DayView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            selectionPaint.setStyle(Paint.Style.FILL);
        }

        public void bind(CalendarDay day, boolean checked, DayViewFacade facade, int selectionColor) {
            this.day = day;
            this.checked = checked;
            this.disabled = facade.daysDisabled;
            this.customBackground = facade.backgroundDrawable;
            selectionPaint.setColor(selectionColor);
            // Grey is set on every bind, so a cell does not keep the last colour; a colour span
            // from a decorator is drawn over it.
            setTextColor(Color.GRAY);
            setAlpha(disabled ? 0.4f : 1f);
            setEnabled(!disabled);
            String label = DayFormatter.DEFAULT.format(day);
            SpannableString text = new SpannableString(label);
            for (Object span : facade.spans) {
                text.setSpan(span, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(text);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            if (checked) {
                // A 60 x 44 cell gives radius 22 - 2 = 20.
                float radius = Math.min(width, height) / 2f - 2;
                canvas.drawCircle(width / 2f, height / 2f, radius, selectionPaint);
            }
            if (customBackground != null) {
                // Bounds are set on each draw because the cell size can change between draws.
                customBackground.setBounds(0, 0, width, height);
                customBackground.draw(canvas);
            }
            // The label is drawn last, over the circle and the background.
            super.onDraw(canvas);
        }
    }
}
