/*
 * Binds the status bar spacer and the fragment container of TicketFilterActivity as required
 * views, and nulls them on unbind. The single-argument constructor searches the window's decor
 * view, which holds the activity's whole layout.
 */
package vn.com.cyretro.meticket.controller.filtertickets;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class TicketFilterActivity_ViewBinding implements Unbinder {
  public TicketFilterActivity target;

  @UiThread
  public TicketFilterActivity_ViewBinding(TicketFilterActivity target) {
    // The content view must already be set, or the required lookups through the decor view throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketFilterActivity_ViewBinding(TicketFilterActivity target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.frmContainer = Utils.findRequiredViewAsType(source, R.id.frmContainer, "field 'frmContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketFilterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.frmContainer = null;
  }
}
