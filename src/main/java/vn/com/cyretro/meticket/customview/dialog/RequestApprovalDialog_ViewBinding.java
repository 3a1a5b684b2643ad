/*
 * Binds RequestApprovalDialog's views for ButterKnife. The constructor copies the text, progress
 * and checkbox views into the dialog's fields and wires the recheck button's click through a
 * RecheckClickListener built from this binding and the target. unbind reverses both steps.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.RecheckClickListener;

import vn.com.cyretro.meticket.R;

public class RequestApprovalDialog_ViewBinding implements Unbinder {
  public RequestApprovalDialog target;

  public View btnRecheckView;

  @UiThread
  public RequestApprovalDialog_ViewBinding(RequestApprovalDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view is of another type.
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tvButton, "field 'tvButton'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.checkboxAsk = Utils.findRequiredViewAsType(source, R.id.checkboxAsk, "field 'checkboxAsk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnRecheck, "method 'onClickDialog'");
    btnRecheckView = view;
    view.setOnClickListener(new RecheckClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestApprovalDialog target = this.target;
    // unbind works once: target is cleared first, so a second call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvButton = null;
    target.progress = null;
    target.checkboxAsk = null;

    // The button is kept in btnRecheckView so that its click listener can be removed here.
    btnRecheckView.setOnClickListener(null);
    btnRecheckView = null;
  }
}
