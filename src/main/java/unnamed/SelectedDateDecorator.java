/*
 * Calendar decorator for the dialog's selectCalendar day. The calendar calls shouldDecorate for
 * each day, and only days for which compareDate returns true get decorate applied.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.style.ForegroundColorSpan;

import vn.com.cyretro.meticket.R;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.transporttickets.DialogSelectDateTransport;
import vn.com.cyretro.meticket.customview.calendar.CalendarDay;
import vn.com.cyretro.meticket.customview.calendar.DayViewDecorator;
import vn.com.cyretro.meticket.customview.calendar.DayViewFacade;

/**
 * decorator cho ngày được chọn
 */
public class SelectedDateDecorator implements DayViewDecorator {

    public final DialogSelectDateTransport transport;

    public SelectedDateDecorator(DialogSelectDateTransport transport) {
        this.transport = transport;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return MISACommon.compareDate(day.getCalendar(), transport.selectCalendar);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Sets the day text to the white colour resource and replaces the day's background with a
        // fully transparent drawable.
        view.addSpan(new ForegroundColorSpan(transport.getResources().getColor(R.color.white)));
        view.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
