/*
 * Binds the awaiting-approval dialog's views: it looks up the three display views by id into the
 * dialog's fields and attaches click listeners to the recheck button and the close icon, keeping
 * those two views so unbind can detach the listeners and clear every reference.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.AwaitingApprovalRecheckClickListener;
import unnamed.AwaitingApprovalCloseClickListener;

import vn.com.cyretro.meticket.R;

public class AwaitingApprovalDialog_ViewBinding implements Unbinder {
  public AwaitingApprovalDialog target;

  public View view7f0a0067;

  public View view7f0a0166;

  @UiThread
  public AwaitingApprovalDialog_ViewBinding(AwaitingApprovalDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tvButton, "field 'tvButton'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The findRequired lookups fail when the id is missing from the layout or its view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btnRecheck, "method 'onClickDialog'");
    view7f0a0067 = view;
    view.setOnClickListener(new AwaitingApprovalRecheckClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickDialog'");
    view7f0a0166 = view;
    view.setOnClickListener(new AwaitingApprovalCloseClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    AwaitingApprovalDialog target = this.target;
    // target is nulled first, so a second unbind fails with this exception instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle2 = null;
    target.tvButton = null;
    target.progress = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a0166.setOnClickListener(null);
    view7f0a0166 = null;
  }
}
