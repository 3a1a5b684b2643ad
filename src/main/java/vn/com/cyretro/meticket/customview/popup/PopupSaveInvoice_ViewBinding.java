/*
 * Looks up the two action rows of PopupSaveInvoice in the source view and writes them into its
 * public fields, throwing if either id is absent or not a LinearLayout. unbind clears both fields
 * and the target reference, so it can run only once.
 */
package vn.com.cyretro.meticket.customview.popup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class PopupSaveInvoice_ViewBinding implements Unbinder {
  public PopupSaveInvoice target;

  @UiThread
  public PopupSaveInvoice_ViewBinding(PopupSaveInvoice target, View source) {
    this.target = target;

    target.lnSave = Utils.findRequiredViewAsType(source, R.id.lnSave, "field 'lnSave'", LinearLayout.class);
    target.lnSaveAndPublish = Utils.findRequiredViewAsType(source, R.id.lnSaveAndPublish, "field 'lnSaveAndPublish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupSaveInvoice target = this.target;
    // A second unbind finds the target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnSave = null;
    target.lnSaveAndPublish = null;
  }
}
