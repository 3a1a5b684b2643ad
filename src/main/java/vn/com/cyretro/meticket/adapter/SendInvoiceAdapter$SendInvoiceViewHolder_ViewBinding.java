/*
 * Binds the seven view fields of a SendInvoiceViewHolder to views found in a row layout, and sets
 * them back to null on unbind. The constructor must run before unbind, and unbind may run only
 * once per binding.
 */
package vn.com.cyretro.meticket.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.CustomEditText;

public class SendInvoiceAdapter$SendInvoiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value marks the binding as already cleared.
   */
  public SendInvoiceAdapter.SendInvoiceViewHolder target;

  @UiThread
  public SendInvoiceAdapter$SendInvoiceViewHolder_ViewBinding(
      SendInvoiceAdapter.SendInvoiceViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if source lacks the id or the view has
    // a different type, so the row layout must contain all seven ids.
    target.lnSent = Utils.findRequiredViewAsType(source, R.id.lnSent, "field 'lnSent'", LinearLayout.class);
    target.edReceiver = Utils.findRequiredViewAsType(source, R.id.edReceiver, "field 'edReceiver'", CustomEditText.class);
    target.rcvEmail = Utils.findRequiredViewAsType(source, R.id.rcvEmail, "field 'rcvEmail'", RecyclerView.class);
    target.tvCodeBill = Utils.findRequiredViewAsType(source, R.id.tvCodeBill, "field 'tvCodeBill'", TextView.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", EditText.class);
    target.lnSingleBill = Utils.findRequiredViewAsType(source, R.id.lnSingleBill, "field 'lnSingleBill'", LinearLayout.class);
    target.tvTitleEmail = Utils.findRequiredViewAsType(source, R.id.tvTitleEmail, "field 'tvTitleEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendInvoiceAdapter.SendInvoiceViewHolder target = this.target;
    // A second call to unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnSent = null;
    target.edReceiver = null;
    target.rcvEmail = null;
    target.tvCodeBill = null;
    target.edEmail = null;
    target.lnSingleBill = null;
    target.tvTitleEmail = null;
  }
}
