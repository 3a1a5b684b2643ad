/*
 * Binds ListBottomDialog's rcvData from the source view, throwing if that RecyclerView is missing,
 * and clears the field again on unbind.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ListBottomDialog_ViewBinding implements Unbinder {
  public ListBottomDialog target;

  @UiThread
  public ListBottomDialog_ViewBinding(ListBottomDialog target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBottomDialog target = this.target;
    // A second unbind finds target null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rcvData = null;
  }
}
