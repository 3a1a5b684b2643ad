/*
 * Finds the activity's back icon, status bar spacer and list in a view tree and stores them in its
 * fields; the one-argument constructor searches the window's decor view. unbind clears those
 * fields and works only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package vn.com.cyretro.meticket.controller.historycheckticket;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class HistoryCheckTicketActivity_ViewBinding implements Unbinder {
  public HistoryCheckTicketActivity target;

  @UiThread
  public HistoryCheckTicketActivity_ViewBinding(HistoryCheckTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCheckTicketActivity_ViewBinding(HistoryCheckTicketActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or, for typed lookups, if the view has
    // another class; the quoted text names the field in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCheckTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.viewStatusBar = null;
    target.rvData = null;
  }
}
