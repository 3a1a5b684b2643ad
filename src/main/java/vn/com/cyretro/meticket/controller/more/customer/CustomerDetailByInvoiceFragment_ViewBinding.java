/*
 * Connects views from an inflated layout to the view fields of a CustomerDetailByInvoiceFragment,
 * and later disconnects them. The constructor looks up each view by its resource ID in the source
 * view, casts it to the expected widget type and assigns it to the matching field of the target.
 * unbind then nulls those same fields. The two run in that order: construction binds, and a single
 * unbind releases.
 */
package vn.com.cyretro.meticket.controller.more.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.AvatarView;
import vn.com.cyretro.meticket.customview.CustomEditText;

public class CustomerDetailByInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled, kept so unbind can reach them again; null once unbind
   * has run, which is how a repeated unbind is detected.
   */
  public CustomerDetailByInvoiceFragment target;

  /**
   * Must run on the UI thread. Every one of the nineteen lookups is required: if the source has no
   * view with that ID, or the view is not of the requested class, Utils.findRequiredViewAsType
   * fails with an error that includes the quoted field description. A layout change that drops or
   * retypes one of these views therefore breaks binding at once instead of leaving a null field.
   */
  @UiThread
  public CustomerDetailByInvoiceFragment_ViewBinding(CustomerDetailByInvoiceFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvAddressHeader = Utils.findRequiredViewAsType(source, R.id.tvAddressHeader, "field 'tvAddressHeader'", TextView.class);
    target.tvTaxCodeHeader = Utils.findRequiredViewAsType(source, R.id.tvTaxCodeHeader, "field 'tvTaxCodeHeader'", TextView.class);
    target.lnCall = Utils.findRequiredViewAsType(source, R.id.lnCall, "field 'lnCall'", LinearLayout.class);
    target.lnEmail = Utils.findRequiredViewAsType(source, R.id.lnEmail, "field 'lnEmail'", LinearLayout.class);
    target.lnSms = Utils.findRequiredViewAsType(source, R.id.lnSms, "field 'lnSms'", LinearLayout.class);
    target.lnHistory = Utils.findRequiredViewAsType(source, R.id.lnHistory, "field 'lnHistory'", LinearLayout.class);
    target.tvTaxCode = Utils.findRequiredViewAsType(source, R.id.tvTaxCode, "field 'tvTaxCode'", CustomEditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", CustomEditText.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tvBankAccount, "field 'tvBankAccount'", CustomEditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", CustomEditText.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tvBranch, "field 'tvBranch'", CustomEditText.class);
    target.tvContractReceiver = Utils.findRequiredViewAsType(source, R.id.tvContractReceiver, "field 'tvContractReceiver'", CustomEditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", CustomEditText.class);
    target.tvBuyer = Utils.findRequiredViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", CustomEditText.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailByInvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCustomerName = null;
    target.ivAvatar = null;
    target.tvAddressHeader = null;
    target.tvTaxCodeHeader = null;
    target.lnCall = null;
    target.lnEmail = null;
    target.lnSms = null;
    target.lnHistory = null;
    target.tvTaxCode = null;
    target.tvAddress = null;
    target.tvBankAccount = null;
    target.tvBank = null;
    target.tvBranch = null;
    target.tvContractReceiver = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvBuyer = null;
    target.tvStock = null;
  }
}
