/*
 * Connects a date dialog to its layout: the constructor looks up the calendar and the done button
 * in the given view and stores them in the dialog's fields, and unbind clears both fields again.
 */
package vn.com.cyretro.meticket.controller.transporttickets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.calendar.MaterialCalendarView;

/**
 * Fills the dialog's view fields from its layout and clears them again on unbind.
 */
public class DialogSelectDateTransport_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; null once unbind has run.
   */
  public DialogSelectDateTransport target;

  @UiThread
  public DialogSelectDateTransport_ViewBinding(DialogSelectDateTransport target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectDateTransport target = this.target;
    // A second unbind finds target null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvDone = null;
  }
}
