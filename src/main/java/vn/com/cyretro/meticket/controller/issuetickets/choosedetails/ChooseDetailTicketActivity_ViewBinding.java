/*
 * Connects the fields of ChooseDetailTicketActivity to the views of its layout and releases them
 * on unbind. The one-argument constructor searches the window's decor view, so the activity's
 * content must already be set when it runs. The two-argument constructor searches any given root
 * view. Each lookup must succeed or construction throws, naming the field that failed. unbind
 * clears the stored activity first and then nulls each field, so a second call throws.
 */
package vn.com.cyretro.meticket.controller.issuetickets.choosedetails;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ChooseDetailTicketActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a repeated call.
   */
  public ChooseDetailTicketActivity target;

  @UiThread
  public ChooseDetailTicketActivity_ViewBinding(ChooseDetailTicketActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDetailTicketActivity_ViewBinding(ChooseDetailTicketActivity target, View source) {
    this.target = target;

    // Lookups made with findRequiredView store a plain View with no class check, as for the status
    // bar spacer and the divider lines. The AsType lookups also verify the widget class and throw
    // if the layout uses an incompatible one.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tvTicketName, "field 'tvTicketName'", AppCompatTextView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", AppCompatTextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", AppCompatTextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddress, "field 'tvCustomerAddress'", AppCompatTextView.class);
    target.tvCustomerTax = Utils.findRequiredViewAsType(source, R.id.tvCustomerTax, "field 'tvCustomerTax'", AppCompatTextView.class);
    target.tvEditCustomer = Utils.findRequiredViewAsType(source, R.id.tvEditCustomer, "field 'tvEditCustomer'", AppCompatTextView.class);
    // clCustomer must be a ConstraintLayout or a subclass of it; lnChooseCustomer, just below,
    // must be a LinearLayout.
    target.clCustomer = Utils.findRequiredViewAsType(source, R.id.clCustomer, "field 'clCustomer'", ConstraintLayout.class);
    target.lnChooseCustomer = Utils.findRequiredViewAsType(source, R.id.lnChooseCustomer, "field 'lnChooseCustomer'", LinearLayout.class);
    target.edtPeriod = Utils.findRequiredViewAsType(source, R.id.edtPeriod, "field 'edtPeriod'", AppCompatEditText.class);
    // Declared as a plain TextView, so an AppCompatTextView in the layout still passes, since it
    // extends TextView.
    target.tvTitlePeriod = Utils.findRequiredViewAsType(source, R.id.tvTitlePeriod, "field 'tvTitlePeriod'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", AppCompatEditText.class);
    target.edtVatAmount = Utils.findRequiredViewAsType(source, R.id.edtVatAmount, "field 'edtVatAmount'", AppCompatEditText.class);
    target.edtTotalAmount = Utils.findRequiredViewAsType(source, R.id.edtTotalAmount, "field 'edtTotalAmount'", AppCompatEditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", AppCompatTextView.class);
    // rlVatRate must be a RelativeLayout. The second-rate views that follow are split between
    // plain View and typed lookups, matching how the activity declares each field.
    target.rlVatRate = Utils.findRequiredViewAsType(source, R.id.rlVatRate, "field 'rlVatRate'", RelativeLayout.class);
    target.lnVatRate2 = Utils.findRequiredView(source, R.id.lnVatRate2, "field 'lnVatRate2'");
    target.tvVatRate2 = Utils.findRequiredViewAsType(source, R.id.tvVatRate2, "field 'tvVatRate2'", TextView.class);
    target.vLine4 = Utils.findRequiredView(source, R.id.vLine4, "field 'vLine4'");
    target.tvVatRate = Utils.findRequiredViewAsType(source, R.id.tvVatRate, "field 'tvVatRate'", AppCompatTextView.class);
    target.lnTotalAmount = Utils.findRequiredView(source, R.id.lnTotalAmount, "field 'lnTotalAmount'");
    target.lnAmount = Utils.findRequiredView(source, R.id.lnAmount, "field 'lnAmount'");
    target.lnVat = Utils.findRequiredView(source, R.id.lnVat, "field 'lnVat'");
    target.lnVatPrice = Utils.findRequiredView(source, R.id.lnVatPrice, "field 'lnVatPrice'");
    target.lnVatAmount2 = Utils.findRequiredView(source, R.id.lnVatAmount2, "field 'lnVatAmount2'");
    // Bound as a plain EditText, while the other amount fields use AppCompatEditText. The class
    // passed here must be assignable to the activity's field type.
    target.edtVatAmount2 = Utils.findRequiredViewAsType(source, R.id.edtVatAmount2, "field 'edtVatAmount2'", EditText.class);
    target.vLineRate = Utils.findRequiredView(source, R.id.vLineRate, "field 'vLineRate'");
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
    target.vLine3 = Utils.findRequiredView(source, R.id.vLine3, "field 'vLine3'");
    target.vLineCustomer = Utils.findRequiredView(source, R.id.vLineCustomer, "field 'vLineCustomer'");
    target.vLinePeriod = Utils.findRequiredView(source, R.id.vLinePeriod, "field 'vLinePeriod'");
    target.lnExtension = Utils.findRequiredViewAsType(source, R.id.lnExtension, "field 'lnExtension'", LinearLayout.class);
    // rvSuggest must be a RecyclerView in the layout, or this lookup throws.
    target.rvSuggest = Utils.findRequiredViewAsType(source, R.id.rvSuggest, "field 'rvSuggest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied into a local first, so its fields can still be cleared after
    // this.target is set to null.
    ChooseDetailTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding view references after unbind, even while
    // the activity object itself remains referenced.
    target.viewStatusBar = null;
    target.ivBack = null;
    target.tvTicketName = null;
    target.tvAvatar = null;
    target.tvCustomerName = null;
    target.tvCustomerAddress = null;
    target.tvCustomerTax = null;
    target.tvEditCustomer = null;
    target.clCustomer = null;
    target.lnChooseCustomer = null;
    target.edtPeriod = null;
    target.tvTitlePeriod = null;
    target.edtAmount = null;
    target.edtVatAmount = null;
    target.edtTotalAmount = null;
    target.tvConfirm = null;
    target.rlVatRate = null;
    target.lnVatRate2 = null;
    target.tvVatRate2 = null;
    target.vLine4 = null;
    target.tvVatRate = null;
    target.lnTotalAmount = null;
    target.lnAmount = null;
    target.lnVat = null;
    target.lnVatPrice = null;
    target.lnVatAmount2 = null;
    target.edtVatAmount2 = null;
    target.vLineRate = null;
    target.vLine1 = null;
    target.vLine2 = null;
    target.vLine3 = null;
    target.vLineCustomer = null;
    target.vLinePeriod = null;
    target.lnExtension = null;
    target.rvSuggest = null;
  }
}
