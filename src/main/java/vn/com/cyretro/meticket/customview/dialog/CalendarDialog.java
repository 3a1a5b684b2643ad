/*
 * Dialog for picking a from/to date range with a range calendar view. It holds the two Calendars
 * and a flag for which side is being edited; tapping a side's row sets that flag, reapplies the
 * range and highlights that side in the primary colour. Calendar callbacks replace the held dates
 * and refresh the dd/MM/yyyy labels, and Done passes the final pair to the listener and dismisses.
 * initView must bind the views before any of these steps, since they all touch bound fields.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.archit.calendardaterangepicker.customviews.CalendarListener;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

import java.util.Calendar;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;

public class CalendarDialog extends BaseDialogFragment {
    public interface IDialogListener {
        void clickDone(Calendar fromDate, Calendar toDate);
    }

    @BindView(R.id.tvFromDateTitle)
    public AppCompatTextView tvFromDateTitle;
    @BindView(R.id.tvFromDate)
    public AppCompatTextView tvFromDate;
    @BindView(R.id.lnFromDate)
    public LinearLayout lnFromDate;
    @BindView(R.id.tvToDateTitle)
    public AppCompatTextView tvToDateTitle;
    @BindView(R.id.tvToDate)
    public AppCompatTextView tvToDate;
    @BindView(R.id.lnToDate)
    public LinearLayout lnToDate;
    @BindView(R.id.calendar)
    public DateRangeCalendarView calendar;
    @BindView(R.id.tvDone)
    public AppCompatTextView tvDone;

    /**
     * true while the from date is active; decides which labels are highlighted and which month is
     * shown.
     */
    public boolean isChooseFromDate = true;
    public Calendar fromDate = Calendar.getInstance();
    public Calendar toDate = Calendar.getInstance();
    public IDialogListener iDialogListener;

    public static CalendarDialog newInstance(Calendar fromDate, Calendar toDate, boolean isChooseFromDate,
                                             IDialogListener listener) {
        CalendarDialog f = new CalendarDialog();
        // Stores the caller's Calendar objects themselves; the calendar callbacks later swap in
        // new ones.
        f.fromDate = fromDate;
        f.toDate = toDate;
        f.isChooseFromDate = isChooseFromDate;
        f.iDialogListener = listener;
        return f;
    }

    public final void setTextDate() {
        try {
            tvFromDate.setText(DateTimeUtils.convertDateToString(fromDate.getTime(), "dd/MM/yyyy"));
            tvToDate.setText(DateTimeUtils.convertDateToString(toDate.getTime(), "dd/MM/yyyy"));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void setViewCalendar() {
        try {
            // With no from date, toDate is passed as the range start with no end.
            if (fromDate == null) {
                calendar.setSelectedDateRange(toDate, null);
            } else {
                calendar.setSelectedDateRange(fromDate, toDate);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View view) { }

    @Override
    public int getDialogWidth() {
        // Screen width minus the size_30dp dimension.
        return ContextCommon.getScreenWidth(getActivity())
                - getContext().getResources().getDimensionPixelOffset(R.dimen.size_30dp);
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            calendar.setSelectedDateRange(fromDate, toDate);
            calendar.setCalendarListener(calendarListener);

            // Passing true moves the calendar to the active side's month, e.g. with
            // isChooseFromDate false it shows toDate's month.
            setupViewTitle();
            setTextDate();
            initListener();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initListener() {
        lnFromDate.setOnClickListener(v -> {
            isChooseFromDate = true;
            setViewCalendar();
            // false keeps the current month visible and only recolours the labels.
            setupViewTitle(false);
        });

        lnToDate.setOnClickListener(v -> {
            isChooseFromDate = false;
            setViewCalendar();
            setupViewTitle(false);
        });

        tvDone.setOnClickListener(v -> {
            // A null listener still lets Done close the dialog.
            if (iDialogListener != null) iDialogListener.clickDone(fromDate, toDate);
            dismiss();
        });
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_choose_from_and_end_date;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final CalendarListener calendarListener = new CalendarListener() {
        @Override
        public void onFirstDateSelected(Calendar startDate) {
            fromDate = startDate;
            // After a start is picked the highlight switches to the to side, and setupViewTitle
            // then shows toDate's month.
            isChooseFromDate = false;
            setupViewTitle();
            setTextDate();
        }

        @Override
        public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
            // A full range updates both dates and labels but leaves the highlight and the shown
            // month as they are.
            fromDate = startDate;
            toDate = endDate;
            setTextDate();
        }
    };

    public final void setupViewTitle() {
        setupViewTitle(true);
    }

    public final void setupViewTitle(boolean isChangeTypeCalendar) {
        if (isChangeTypeCalendar) {
            // The clone gives the view its own copy, so fromDate and toDate are not the objects
            // passed to setCurrentMonth.
            Calendar calendar = isChooseFromDate ? (Calendar) fromDate.clone() : (Calendar) toDate.clone();
            this.calendar.setCurrentMonth(calendar);
        }

        int primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int normalColor = ContextCompat.getColor(getContext(), R.color.black);

        // All four labels reset to black first, then only the active pair turns primary.
        tvFromDateTitle.setTextColor(normalColor);
        tvFromDate.setTextColor(normalColor);
        tvToDateTitle.setTextColor(normalColor);
        tvToDate.setTextColor(normalColor);

        if (isChooseFromDate) {
            tvFromDateTitle.setTextColor(primaryColor);
            tvFromDate.setTextColor(primaryColor);
        } else {
            tvToDateTitle.setTextColor(primaryColor);
            tvToDate.setTextColor(primaryColor);
        }
    }
}
