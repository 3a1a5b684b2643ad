/*
 * Read-only indexed access to calendar days, with a reverse lookup from day to index.
 */
package unnamed;

import vn.com.cyretro.meticket.customview.calendar.CalendarDay;

public interface CalendarDayList {
	int getCount();
	CalendarDay getItem(int index);
	int indexOf(CalendarDay day);
}
