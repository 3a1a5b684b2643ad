/*
 * Wraps a call to notifyDataSetChanged on the adapter that owns the given calendar adapter
 * listener, so that refresh can be posted as a Runnable.
 */
package unnamed;

import com.archit.calendardaterangepicker.customviews.AdapterEventCalendarMonths$calendarAdapterListener$1;

public final class CalendarAdapterRunnable implements Runnable {
    public final AdapterEventCalendarMonths$calendarAdapterListener$1 owner;

    public CalendarAdapterRunnable(AdapterEventCalendarMonths$calendarAdapterListener$1 listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        this.owner.this$0.notifyDataSetChanged();
    }
}
