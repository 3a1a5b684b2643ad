/*
 * Calendar decorator for the transport date dialog that shows days after the current day in black
 * text on a transparent background.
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

public class TransportFutureDateDecorator implements DayViewDecorator {
  public final DialogSelectDateTransport transport2;
  public TransportFutureDateDecorator(DialogSelectDateTransport transport) {
    this.transport2 = transport;
  }

  @Override
  public boolean shouldDecorate(CalendarDay day) {
    Date temp = MISACommon.getCurrentDay();
    Date currentDay = day.getCalendar().getTime();
    // Compares exact millisecond times, so only a day whose calendar time is later than
    // getCurrentDay's value is decorated. A null current day means no day is decorated.
    return (temp != null && currentDay.getTime() > temp.getTime());
  }

  @Override
  public void decorate(DayViewFacade view) {
    // The color is read from the dialog's resources each time a day is decorated.
    view.addSpan(new ForegroundColorSpan(transport2.getResources().getColor(R.color.black)));
    view.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }
}
