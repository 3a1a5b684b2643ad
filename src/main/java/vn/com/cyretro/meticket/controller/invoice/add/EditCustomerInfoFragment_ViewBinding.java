/*
 * Binds EditCustomerInfoFragment's views and click handling. The constructor looks up each
 * required view in source, assigns it to the target's fields, and attaches listener objects to six
 * clickable views, keeping those views in its own fields. unbind clears the target's fields,
 * removes the listeners and drops the references; it can succeed only once, since a second call
 * finds target null and throws IllegalStateException.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.EditCustomerClickListener;
import unnamed.EditCustomerClickListener2;
import unnamed.EditCustomerInfoClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.popup.LabelInputView;

public class EditCustomerInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  public EditCustomerInfoFragment target;

  /**
   * These clickable views are kept so unbind can remove their listeners; ivBack, ivDone and lnBank
   * have no matching field in the fragment.
   */
  public View viewBtnSave;

  public View viewTvOrganization;

  public View viewTvPersonal;

  public View viewIvBack;

  public View viewIvDone;

  public View viewLnBank;

  @UiThread
  public EditCustomerInfoFragment_ViewBinding(EditCustomerInfoFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.edtTextCode = Utils.findRequiredViewAsType(source, R.id.edtTextCode, "field 'edtTextCode'", LabelInputView.class);
    target.edtCustomer = Utils.findRequiredViewAsType(source, R.id.edtCustomer, "field 'edtCustomer'", LabelInputView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", LabelInputView.class);
    target.edtBuyer = Utils.findRequiredViewAsType(source, R.id.edtBuyer, "field 'edtBuyer'", LabelInputView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", LabelInputView.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", LabelInputView.class);
    target.edtBankAccount = Utils.findRequiredViewAsType(source, R.id.edtBankAccount, "field 'edtBankAccount'", LabelInputView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", TextView.class);
    target.edtBranch = Utils.findRequiredViewAsType(source, R.id.edtBranch, "field 'edtBranch'", LabelInputView.class);
    // For clickable views, lookup and cast are separate so the same View is both assigned to the
    // fragment and given a listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
    // btnSave, tvOrganization, ivBack and ivDone get EditCustomerClickListener2, tvPersonal gets
    // EditCustomerClickListener and lnBank gets EditCustomerInfoClickListener, each built with
    // this binding and the target.
    view.setOnClickListener(new EditCustomerClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.tvOrganization, "field 'tvOrganization' and method 'onClick'");
    target.tvOrganization = Utils.castView(view, R.id.tvOrganization, "field 'tvOrganization'", TextView.class);
    viewTvOrganization = view;
    view.setOnClickListener(new EditCustomerClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.tvPersonal, "field 'tvPersonal' and method 'onClick'");
    target.tvPersonal = Utils.castView(view, R.id.tvPersonal, "field 'tvPersonal'", TextView.class);
    viewTvPersonal = view;
    view.setOnClickListener(new EditCustomerClickListener(this,target));
    target.edtCustomerCode = Utils.findRequiredViewAsType(source, R.id.edtCustomerCode, "field 'edtCustomerCode'", LabelInputView.class);
    // These views only need a listener, so just the View is kept here and no fragment field is
    // set.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new EditCustomerClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.ivDone, "method 'onClick'");
    viewIvDone = view;
    view.setOnClickListener(new EditCustomerClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.lnBank, "method 'onClick'");
    viewLnBank = view;
    view.setOnClickListener(new EditCustomerInfoClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCustomerInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the guard above.
    this.target = null;

    // Nulling these drops the fragment's references to the views; the fragment's methods that
    // touch them must not run after this.
    target.edtTextCode = null;
    target.edtCustomer = null;
    target.edtAddress = null;
    target.edtBuyer = null;
    target.edtEmail = null;
    target.edtPhoneNumber = null;
    target.edtBankAccount = null;
    target.tvBank = null;
    target.edtBranch = null;
    target.btnSave = null;
    target.tvOrganization = null;
    target.tvPersonal = null;
    target.edtCustomerCode = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listener objects referring to the target.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewTvOrganization.setOnClickListener(null);
    viewTvOrganization = null;
    viewTvPersonal.setOnClickListener(null);
    viewTvPersonal = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDone.setOnClickListener(null);
    viewIvDone = null;
    viewLnBank.setOnClickListener(null);
    viewLnBank = null;
  }
}
