/*
 * Calendar decorator that marks today's date. shouldDecorate compares the normalized calendar day
 * with MISACommon's current day by exact milliseconds. decorate gives the cell a color span from
 * the app's resources and a transparent background. The dialog is used only to reach those
 * resources.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.style.ForegroundColorSpan;

import java.util.Date;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.transporttickets.DialogSelectDateTransport;
import vn.com.cyretro.meticket.customview.calendar.CalendarDay;
import vn.com.cyretro.meticket.customview.calendar.DayViewDecorator;
import vn.com.cyretro.meticket.customview.calendar.DayViewFacade;

/**
 * decorator cho ngày hiện tại trong calendar
 */
public class TransportDateDecorator implements DayViewDecorator {
    public final DialogSelectDateTransport dialog;

    public TransportDateDecorator(DialogSelectDateTransport dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // If no current day is available, shouldDecorate returns false and no cell is decorated.
        Date currentDay = MISACommon.getCurrentDay();
        Date date = MISACommon.formatDate(day.getCalendar());
        // Both dates must be normalized the same way, because a difference of even one
        // millisecond, such as a leftover time of day, stops the match.
        return currentDay != null && date.getTime() == currentDay.getTime();
    }

    @Override
    public void decorate(DayViewFacade facade) {
        // The color is resolved each time decorate is called, from the dialog's current resources.
        ForegroundColorSpan foregroundColorSpan = new
                ForegroundColorSpan(dialog.getResources().getColor(R.color.colorTextSecondaryTicket));

        facade.addSpan(foregroundColorSpan);
        // A transparent drawable means today's cell gets no filled background, only the colored
        // text.
        facade.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
