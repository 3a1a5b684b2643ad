/*
 * Binds the activity's status-bar spacer and fragment container, then releases them on unbind. An
 * entry point without an explicit view searches the whole window.
 */
package vn.com.cyretro.meticket.controller.checktickets;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class TicketsCheckedActivity_ViewBinding implements Unbinder {
  public TicketsCheckedActivity target;

  @UiThread
  public TicketsCheckedActivity_ViewBinding(TicketsCheckedActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketsCheckedActivity_ViewBinding(TicketsCheckedActivity target, View source) {
    this.target = target;

    // Any view type is accepted for the spacer; the container must be a FrameLayout.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.frmContainer = Utils.findRequiredViewAsType(source, R.id.frmContainer, "field 'frmContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsCheckedActivity target = this.target;
    // Throws if the bindings were already cleared, so a second call cannot go unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.frmContainer = null;
  }
}
