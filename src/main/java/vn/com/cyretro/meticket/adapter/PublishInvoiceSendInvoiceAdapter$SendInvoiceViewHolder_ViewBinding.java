/*
 * Binds the six views of a send-invoice row holder and later releases them, using ButterKnife's
 * runtime helpers. The constructor looks up each id in the source view and assigns it to the
 * matching holder field, and that lookup fails if a view is missing or of another type. unbind
 * clears the same fields and may run only once.
 */
package vn.com.cyretro.meticket.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.CustomEditText;

/**
 * @description Lớp binding view
 */
public class PublishInvoiceSendInvoiceAdapter$SendInvoiceViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks the binding as cleared.
   */
  public PublishInvoiceSendInvoiceAdapter.SendInvoiceViewHolder target;

  @UiThread
  public PublishInvoiceSendInvoiceAdapter$SendInvoiceViewHolder_ViewBinding(
      PublishInvoiceSendInvoiceAdapter.SendInvoiceViewHolder target,
      View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.edReceiver = Utils.findRequiredViewAsType(source, R.id.edReceiver, "field 'edReceiver'", CustomEditText.class);
    target.rcvEmail = Utils.findRequiredViewAsType(source, R.id.rcvEmail, "field 'rcvEmail'", RecyclerView.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", EditText.class);
    target.tvTitleEmail = Utils.findRequiredViewAsType(source, R.id.tvTitleEmail, "field 'tvTitleEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishInvoiceSendInvoiceAdapter.SendInvoiceViewHolder target = this.target;
    // A second call to unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any repeated call hits the guard above.
    this.target = null;

    target.tvCompanyName = null;
    target.tvCost = null;
    target.edReceiver = null;
    target.rcvEmail = null;
    target.edEmail = null;
    target.tvTitleEmail = null;
  }
}
