/*
 * Binds the date-range dialog's eight views by id into its public fields and nulls them again on
 * unbind; it attaches no click listeners, as the dialog sets those itself in initView.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

import vn.com.cyretro.meticket.R;

public class CalendarDialog_ViewBinding implements Unbinder {
  public CalendarDialog target;

  @UiThread
  public CalendarDialog_ViewBinding(CalendarDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or its view is not of the given type.
    target.tvFromDateTitle = Utils.findRequiredViewAsType(source, R.id.tvFromDateTitle, "field 'tvFromDateTitle'", AppCompatTextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", AppCompatTextView.class);
    target.lnFromDate = Utils.findRequiredViewAsType(source, R.id.lnFromDate, "field 'lnFromDate'", LinearLayout.class);
    target.tvToDateTitle = Utils.findRequiredViewAsType(source, R.id.tvToDateTitle, "field 'tvToDateTitle'", AppCompatTextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", AppCompatTextView.class);
    target.lnToDate = Utils.findRequiredViewAsType(source, R.id.lnToDate, "field 'lnToDate'", LinearLayout.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", DateRangeCalendarView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDialog target = this.target;
    // Because target is cleared first, calling unbind twice throws here rather than nulling fields
    // of a released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so its methods that touch views must not run
    // until the views are bound again.
    target.tvFromDateTitle = null;
    target.tvFromDate = null;
    target.lnFromDate = null;
    target.tvToDateTitle = null;
    target.tvToDate = null;
    target.lnToDate = null;
    target.calendar = null;
    target.tvDone = null;
  }
}
