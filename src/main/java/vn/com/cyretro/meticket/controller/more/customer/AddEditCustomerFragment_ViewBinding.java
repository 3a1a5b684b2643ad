/*
 * Wires the views of AddEditCustomerFragment's layout into that fragment's fields and attaches
 * click listeners to the organization and personal tabs. The constructor looks up each view by id
 * and assigns it. unbind later clears those fields and detaches the two listeners. The binding
 * keeps its own reference to the fragment and to the two clickable views, so unbind can undo the
 * wiring exactly once.
 */
package vn.com.cyretro.meticket.controller.more.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.OrganizationTabClickListener;
import unnamed.PersonalTabClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.ViewAddEdittext;

public class AddEditCustomerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  public AddEditCustomerFragment target;

  /**
   * Kept separately from target.tvOrganization so unbind can still detach its listener after the
   * fragment's fields have been nulled.
   */
  public View tvOrganizationView;

  public View tvPersonalView;

  @UiThread
  public AddEditCustomerFragment_ViewBinding(final AddEditCustomerFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from source or the view has another type;
    // the quoted field name is only used in that failure message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.ivDone, "field 'ivDone'", ImageView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.lnTaxCodeOrganization = Utils.findRequiredViewAsType(source, R.id.lnTaxCodeOrganization, "field 'lnTaxCodeOrganization'", LinearLayout.class);
    target.lnTaxCodePersonal = Utils.findRequiredViewAsType(source, R.id.lnTaxCodePersonal, "field 'lnTaxCodePersonal'", LinearLayout.class);
    target.edTaxCodeOrganization = Utils.findRequiredViewAsType(source, R.id.edTaxCodeOrganization, "field 'edTaxCodeOrganization'", CustomEditText.class);
    target.ivDataByTaxCode = Utils.findRequiredViewAsType(source, R.id.ivDataByTaxCode, "field 'ivDataByTaxCode'", ImageView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", CustomEditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.edAddress, "field 'edAddress'", ViewAddEdittext.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", CustomEditText.class);
    target.edTaxCodePersonal = Utils.findRequiredViewAsType(source, R.id.edTaxCodePersonal, "field 'edTaxCodePersonal'", CustomEditText.class);
    target.edBankAccount = Utils.findRequiredViewAsType(source, R.id.edBankAccount, "field 'edBankAccount'", ViewAddEdittext.class);
    target.edBank = Utils.findRequiredViewAsType(source, R.id.edBank, "field 'edBank'", ViewAddEdittext.class);
    target.ivArrowBank = Utils.findRequiredViewAsType(source, R.id.ivArrowBank, "field 'ivArrowBank'", ImageView.class);
    target.edBankBranch = Utils.findRequiredViewAsType(source, R.id.edBankBranch, "field 'edBankBranch'", ViewAddEdittext.class);
    target.edReceiver = Utils.findRequiredViewAsType(source, R.id.edReceiver, "field 'edReceiver'", ViewAddEdittext.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", ViewAddEdittext.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", ViewAddEdittext.class);
    target.lnInactive = Utils.findRequiredViewAsType(source, R.id.lnInactive, "field 'lnInactive'", LinearLayout.class);
    target.switchInactive = Utils.findRequiredViewAsType(source, R.id.switchInactive, "field 'switchInactive'", SwitchCompat.class);
    target.lnAddFromContact = Utils.findRequiredViewAsType(source, R.id.lnAddFromContact, "field 'lnAddFromContact'", LinearLayout.class);
    // The tabs are found as plain Views first and cast afterwards, because the same instance must
    // be stored in the fragment, kept in this binding and given a click listener.
    View view = Utils.findRequiredView(source, R.id.tvOrganization, "field 'tvOrganization' and method 'onClick'");
    target.tvOrganization = Utils.castView(view, R.id.tvOrganization, "field 'tvOrganization'", TextView.class);
    tvOrganizationView = view;
    // The listener gets both this binding and the fragment, so it holds a reference to the
    // fragment until it is detached in unbind.
    view.setOnClickListener(new OrganizationTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvPersonal, "field 'tvPersonal' and method 'onClick'");
    target.tvPersonal = Utils.castView(view, R.id.tvPersonal, "field 'tvPersonal'", TextView.class);
    tvPersonalView = view;
    // Same three steps as the organization tab: cast into the fragment field, keep for unbind,
    // attach a listener built from this binding and the fragment.
    view.setOnClickListener(new PersonalTabClickListener(this, target));
    target.lnBuyer = Utils.findRequiredViewAsType(source, R.id.lnBuyer, "field 'lnBuyer'", LinearLayout.class);
    target.edReceiverBuyer = Utils.findRequiredViewAsType(source, R.id.edReceiverBuyer, "field 'edReceiverBuyer'", ViewAddEdittext.class);
    target.edEmailBuyer = Utils.findRequiredViewAsType(source, R.id.edEmailBuyer, "field 'edEmailBuyer'", ViewAddEdittext.class);
    target.edPhoneBuyer = Utils.findRequiredViewAsType(source, R.id.edPhoneBuyer, "field 'edPhoneBuyer'", ViewAddEdittext.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditCustomerFragment target = this.target;
    // A second call to unbind throws here instead of nulling an already released fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDone = null;
    target.tvDone = null;
    target.lnTaxCodeOrganization = null;
    target.lnTaxCodePersonal = null;
    target.edTaxCodeOrganization = null;
    target.ivDataByTaxCode = null;
    target.edCode = null;
    target.edAddress = null;
    target.edName = null;
    target.edTaxCodePersonal = null;
    target.edBankAccount = null;
    target.edBank = null;
    target.ivArrowBank = null;
    target.edBankBranch = null;
    target.edReceiver = null;
    target.edEmail = null;
    target.edPhone = null;
    target.lnInactive = null;
    target.switchInactive = null;
    target.lnAddFromContact = null;
    target.tvOrganization = null;
    target.tvPersonal = null;
    target.lnBuyer = null;
    target.edReceiverBuyer = null;
    target.edEmailBuyer = null;
    target.edPhoneBuyer = null;

    // Detaching the listeners drops the references they hold to this binding and the fragment;
    // this must run after the field nulling above only because those fields are no longer needed,
    // the kept views are still set.
    tvOrganizationView.setOnClickListener(null);
    tvOrganizationView = null;
    tvPersonalView.setOnClickListener(null);
    tvPersonalView = null;
  }
}
