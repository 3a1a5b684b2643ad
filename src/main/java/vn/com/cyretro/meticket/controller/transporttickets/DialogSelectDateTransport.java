package vn.com.cyretro.meticket.controller.transporttickets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Calendar;

import unnamed.SelectedDateDecorator;
import unnamed.TransportDateClickListener;
import unnamed.TransportDateDecorator;
import unnamed.TransportFutureDateDecorator;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.calendar.CalendarDay;
import vn.com.cyretro.meticket.customview.calendar.MaterialCalendarView;

/**
 * Dialog chọn ngày khởi hành của vé vận tải. The chosen day is kept in selectCalendar and handed
 * to iDateSelect when Done is tapped; closing the dialog any other way leaves the caller's date
 * unchanged.
 */
public class DialogSelectDateTransport extends BaseDialogFragment {

    @BindView(R.id.calendarView)
    public MaterialCalendarView calendarView;
    @BindView(R.id.tvDone)
    public TextView tvDone;

    /**
     * getDialogWidth reads this, so it must be set first; newInstance sets it.
     */
    public Context context;
    /**
     * Ngày đang chọn; a copy of the caller's calendar, so the time of day is kept.
     */
    public Calendar selectCalendar;
    public IDateSelect iDateSelect;

    public interface IDateSelect {
        void selectDate(Calendar date);
    }

    public static DialogSelectDateTransport newInstance(Calendar calendar, Context context, IDateSelect iDateSelect) {
        DialogSelectDateTransport dialog = new DialogSelectDateTransport();
        // Cloned so that picking days changes nothing for the caller until Done is tapped. A null
        // calendar starts at the current time.
        dialog.selectCalendar = calendar != null ? (Calendar) calendar.clone() : Calendar.getInstance();
        dialog.context = context;
        dialog.iDateSelect = iDateSelect;
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_select_date_transport;
    }

    @Override
    public int getDialogWidth() {
        // The dialog is the screen width less the size_30dp dimension.
        return ContextCommon.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.size_30dp);
    }

    @Override
    public String getTAG() {
        return DialogSelectDateTransport.class.getSimpleName();
    }

    /**
     * Decorators are added so that the selected day's colour wins over today's, and today's over
     * the later days'.
     */
    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            calendarView.setSelectionColor(getResources().getColor(R.color.colorPrimaryTicket));
            calendarView.addDecorators(new TransportFutureDateDecorator(this), new TransportDateDecorator(this),
                    new SelectedDateDecorator(this));
            // Opens the calendar on the month of the selected day and marks that day.
            CalendarDay day = CalendarDay.from(selectCalendar);
            calendarView.setCurrentDate(day);
            calendarView.setSelectedDate(day);
            calendarView.setOnDateChangedListener((widget, date, selected) -> {
                try {
                    // Only year, month and day change, and the time of day stays. getMonth goes
                    // straight into Calendar.set, so it must count months like Calendar.MONTH,
                    // with 0 for January.
                    selectCalendar.set(date.getYear(), date.getMonth(), date.getDay());
                    // Re-runs the decorators so the selected-day colour moves to the new day.
                    widget.invalidateDecorators();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            tvDone.setOnClickListener(new TransportDateClickListener(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
