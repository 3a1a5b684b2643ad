/*
 * Binds a CustomerDetailFragment to its inflated layout and later undoes that binding. The
 * constructor assigns each of the fragment's twenty @BindView fields the view found by ID in the
 * source, cast to the field's widget type. It also attaches click listeners to the more icon and
 * the stock text, keeping those two views in fields of the binding. unbind clears the fragment's
 * fields, detaches both listeners and drops the kept views; it follows construction and succeeds
 * only once.
 */
package vn.com.cyretro.meticket.controller.more.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.MoreClickListener;
import unnamed.StockClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.AvatarView;
import vn.com.cyretro.meticket.customview.CustomEditText;

public class CustomerDetailFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null once unbind has run, which is how a second unbind is detected.
   */
  public CustomerDetailFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the fragment has no field for
   * it.
   */
  public View ivMoreView;

  /**
   * Kept for the same reason as ivMoreView, for the stock text.
   */
  public View tvStockView;

  /**
   * Must be called on the UI thread. Every lookup is required, so a missing view, or one of
   * another class, makes binding fail with an error naming the field or the onClick method.
   */
  @UiThread
  public CustomerDetailFragment_ViewBinding(final CustomerDetailFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.lnDebt = Utils.findRequiredViewAsType(source, R.id.lnDebt, "field 'lnDebt'", LinearLayout.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tvDebt, "field 'tvDebt'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.ivSendMail = Utils.findRequiredViewAsType(source, R.id.ivSendMail, "field 'ivSendMail'", ImageView.class);
    target.ivSendSms = Utils.findRequiredViewAsType(source, R.id.ivSendSms, "field 'ivSendSms'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.tvTaxCode = Utils.findRequiredViewAsType(source, R.id.tvTaxCode, "field 'tvTaxCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tvBankAccount, "field 'tvBankAccount'", CustomEditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", CustomEditText.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tvBranch, "field 'tvBranch'", CustomEditText.class);
    target.tvContractReceiver = Utils.findRequiredViewAsType(source, R.id.tvContractReceiver, "field 'tvContractReceiver'", CustomEditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", CustomEditText.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The more and stock views are found as plain View because only their listeners matter here.
    // MoreClickListener and StockClickListener each receive this binding and the fragment.
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvStock, "method 'onClick'");
    tvStockView = view;
    view.setOnClickListener(new StockClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a repeated call throws IllegalStateException. The
    // listeners are set to null before the view references are dropped, so the views no longer
    // hold listeners that were given this binding and the fragment.
    CustomerDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivEdit = null;
    target.tvTitle = null;
    target.tvCustomerName = null;
    target.lnDebt = null;
    target.tvDebt = null;
    target.ivCall = null;
    target.ivSendMail = null;
    target.ivSendSms = null;
    target.ivLocation = null;
    target.tvTaxCode = null;
    target.tvAddress = null;
    target.tvBankAccount = null;
    target.tvBank = null;
    target.tvBranch = null;
    target.tvContractReceiver = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.ivAvatar = null;
    target.scrollView = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvStockView.setOnClickListener(null);
    tvStockView = null;
  }
}
