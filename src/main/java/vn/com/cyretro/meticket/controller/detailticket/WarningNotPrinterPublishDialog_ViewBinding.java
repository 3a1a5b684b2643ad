/*
 * Binds the four views of a WarningNotPrinterPublishDialog, found by id under the given root, into
 * the dialog's public fields, and sets them to null in unbind. Each lookup fails at once if its id
 * is absent, so the layout must contain all four ids.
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

public class WarningNotPrinterPublishDialog_ViewBinding implements Unbinder {
  public WarningNotPrinterPublishDialog target;

  @UiThread
  public WarningNotPrinterPublishDialog_ViewBinding(WarningNotPrinterPublishDialog target,
      View source) {
    this.target = target;

    target.tvSettingPrint = Utils.findRequiredViewAsType(source, R.id.tvSettingPrint, "field 'tvSettingPrint'", TextView.class);
    target.tvPrintAgain = Utils.findRequiredViewAsType(source, R.id.tvPrintAgain, "field 'tvPrintAgain'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningNotPrinterPublishDialog target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingPrint = null;
    target.tvPrintAgain = null;
    target.llButton = null;
    target.ivClose = null;
  }
}
