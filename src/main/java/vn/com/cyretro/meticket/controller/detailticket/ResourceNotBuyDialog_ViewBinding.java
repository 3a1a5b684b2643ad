/*
 * Binds the resource error dialog's close button, title and description to views under the source
 * view, each required to be an AppCompatTextView, and clears them on unbind.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ResourceNotBuyDialog_ViewBinding implements Unbinder {
  public ResourceNotBuyDialog target;

  @UiThread
  public ResourceNotBuyDialog_ViewBinding(ResourceNotBuyDialog target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceNotBuyDialog target = this.target;
    // Clearing the target first makes any second unbind fail on this check instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
