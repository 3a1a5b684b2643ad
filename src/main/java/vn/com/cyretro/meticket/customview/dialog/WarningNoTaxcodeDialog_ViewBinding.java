/*
 * Wires a WarningNoTaxcodeDialog to its layout. The constructor copies the ask-again row and the
 * checkbox into the dialog's fields. It gives the cancel and confirm buttons separate listener
 * classes that both hold this binding and the dialog. unbind clears those fields and detaches both
 * listeners. A second unbind throws IllegalStateException because target is already null.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.WarningNoTaxcodeCancelClickListener;
import unnamed.ConfirmClickListener;

import vn.com.cyretro.meticket.R;

public class WarningNoTaxcodeDialog_ViewBinding implements Unbinder {
  public WarningNoTaxcodeDialog target;

  public View view7f0a0060;

  public View view7f0a0061;

  @UiThread
  public WarningNoTaxcodeDialog_ViewBinding(WarningNoTaxcodeDialog target, View source) {
    this.target = target;

    target.lnAskAgain = Utils.findRequiredViewAsType(source, R.id.lnAskAgain, "field 'lnAskAgain'", LinearLayout.class);
    target.cbNoAsk = Utils.findRequiredViewAsType(source, R.id.cbNoAsk, "field 'cbNoAsk'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickDialog'");
    view7f0a0060 = view;
    view.setOnClickListener(new WarningNoTaxcodeCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClickDialog'");
    view7f0a0061 = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningNoTaxcodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnAskAgain = null;
    target.cbNoAsk = null;

    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
  }
}
