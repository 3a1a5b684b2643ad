/*
 * Finds the dialog's close and connect text views in the source view and assigns them to its
 * fields. Unbind clears both fields and the stored target, and a second unbind throws.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

/**
 * Binds NotConnectedPrintDialog's two buttons to its fields and clears them on unbind.
 */
public class NotConnectedPrintDialog_ViewBinding implements Unbinder {
  public NotConnectedPrintDialog target;

  @UiThread
  public NotConnectedPrintDialog_ViewBinding(NotConnectedPrintDialog target, View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tvConnect, "field 'tvConnect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotConnectedPrintDialog target = this.target;
    // The target is cleared first, so calling unbind twice fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvConnect = null;
  }
}
