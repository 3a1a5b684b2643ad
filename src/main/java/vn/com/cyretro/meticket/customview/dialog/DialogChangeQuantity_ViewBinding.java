/*
 * Finds the four quantity-dialog views by id and assigns them to the dialog's fields, then nulls
 * those fields again in unbind. No listeners are set here; the dialog wires its own clicks.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class DialogChangeQuantity_ViewBinding implements Unbinder {
  public DialogChangeQuantity target;

  @UiThread
  public DialogChangeQuantity_ViewBinding(DialogChangeQuantity target, View source) {
    this.target = target;

    // The required lookups throw if a view is missing or has the wrong type, so layout mismatches
    // surface at bind time.
    target.ivDecrease = Utils.findRequiredViewAsType(source, R.id.ivDecrease, "field 'ivDecrease'", AppCompatImageView.class);
    target.ivIncrease = Utils.findRequiredViewAsType(source, R.id.ivIncrease, "field 'ivIncrease'", AppCompatImageView.class);
    target.edtQuantity = Utils.findRequiredViewAsType(source, R.id.edtQuantity, "field 'edtQuantity'", AppCompatEditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChangeQuantity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the dialog from holding its views after unbinding.
    target.ivDecrease = null;
    target.ivIncrease = null;
    target.edtQuantity = null;
    target.tvConfirm = null;
  }
}
