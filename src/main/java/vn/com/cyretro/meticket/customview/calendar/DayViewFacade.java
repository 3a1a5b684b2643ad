// Small replacement for the vendored material-calendarview (its published build needs the old
// support library, which is not available here); only the members the app calls are kept.
package vn.com.cyretro.meticket.customview.calendar;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * What the decorators of one day ask for: a background drawn behind the label, spans over the
 * label, and whether the day can be clicked. Later calls win over earlier ones for the background;
 * spans add up in the order given, so a later colour span wins over an earlier one.
 */
public class DayViewFacade {

    /**
     * Null means no background. DayView.bind reads these fields straight from the facade.
     */
    Drawable backgroundDrawable = null;
    final List<Object> spans = new ArrayList<>();
    /**
     * Later calls win, so a later decorator can enable the day again.
     */
    boolean daysDisabled = false;

    /**
     * Only the calendar view creates one, a new one for each day on each updateUi, so no
     * decoration carries over to another day.
     */
    DayViewFacade() {
    }

    /**
     * Drawable drawn behind the day label, over the selection circle.
     */
    public void setBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
    }

    /**
     * Span applied over the whole day label, e.g. a ForegroundColorSpan or a DotSpan.
     */
    public void addSpan(Object span) {
        spans.add(span);
    }

    /**
     * Disabled days are drawn faded and cannot be selected.
     */
    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }
}
