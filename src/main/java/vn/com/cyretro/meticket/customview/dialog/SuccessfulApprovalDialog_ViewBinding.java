/*
 * Wires a SuccessfulApprovalDialog to its layout. The constructor copies the button label and
 * progress bar into the dialog's fields and attaches click listeners to the publish-invoice button
 * and the close icon. It keeps those two views so that unbind can detach their listeners again. A
 * binding can be cleared only once.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.PublishInvoiceClickListener;
import unnamed.SuccessfulApprovalCloseClickListener;

import vn.com.cyretro.meticket.R;

public class SuccessfulApprovalDialog_ViewBinding implements Unbinder {
  public SuccessfulApprovalDialog target;

  public View view7f0a0066;

  public View view7f0a0166;

  @UiThread
  public SuccessfulApprovalDialog_ViewBinding(SuccessfulApprovalDialog target, View source) {
    this.target = target;

    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tvButton, "field 'tvButton'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnPublishInvoice, "method 'onClickDialog'");
    view7f0a0066 = view;
    view.setOnClickListener(new PublishInvoiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickDialog'");
    view7f0a0166 = view;
    view.setOnClickListener(new SuccessfulApprovalCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the views are cleared, so a second unbind hits the check above and
    // throws IllegalStateException instead of clearing twice.
    SuccessfulApprovalDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvButton = null;
    target.progress = null;

    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
    view7f0a0166.setOnClickListener(null);
    view7f0a0166 = null;
  }
}
