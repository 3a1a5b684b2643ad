/*
 * Connects DialogRequestPermission's annotated view fields to views in its inflated layout, and
 * clears them again on unbind. The constructor looks up each id in source and fails, naming the
 * quoted field, if a view is missing or has the wrong type. unbind may run only once, because it
 * nulls target first and a second call then throws IllegalStateException.
 */
package vn.com.cyretro.meticket.controller.qrcode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class DialogRequestPermission_ViewBinding implements Unbinder {
  public DialogRequestPermission target;

  @UiThread
  public DialogRequestPermission_ViewBinding(DialogRequestPermission target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvOpenSetting = Utils.findRequiredViewAsType(source, R.id.tvOpenSetting, "field 'tvOpenSetting'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRequestPermission target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNo = null;
    target.tvOpenSetting = null;
    target.llButton = null;
  }
}
