/*
 * Binds the print error dialog's two text buttons, button row and close icon to views found under
 * the source view, and clears all four on unbind.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class PrintErrorDialog_ViewBinding implements Unbinder {
  public PrintErrorDialog target;

  @UiThread
  public PrintErrorDialog_ViewBinding(PrintErrorDialog target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.tvSettingPrint = Utils.findRequiredViewAsType(source, R.id.tvSettingPrint, "field 'tvSettingPrint'", TextView.class);
    target.tvPrintAgain = Utils.findRequiredViewAsType(source, R.id.tvPrintAgain, "field 'tvPrintAgain'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintErrorDialog target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingPrint = null;
    target.tvPrintAgain = null;
    target.llButton = null;
    target.ivClose = null;
  }
}
