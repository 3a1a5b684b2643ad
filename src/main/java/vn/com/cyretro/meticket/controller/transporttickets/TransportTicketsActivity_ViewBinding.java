/*
 * Connects the transport ticket screen to its layout: a constructor looks up each of the screen's
 * view fields by id in a root view and assigns it to the activity, and unbind sets the same fields
 * back to null. The one-argument constructor uses the window's decor view as that root, so the
 * activity's content must already be set. Lookups and clears follow the same field order, and a
 * binding can be unbound once.
 */
package vn.com.cyretro.meticket.controller.transporttickets;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.MISASpinner;

public class TransportTicketsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as used
   * up.
   */
  public TransportTicketsActivity target;

  @UiThread
  public TransportTicketsActivity_ViewBinding(TransportTicketsActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout is reachable
    // from it; calling this before the content view is set leaves the ids absent and the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every field in source; source may be any view that contains all the ids, such as the
   * activity's root.
   */
  @UiThread
  public TransportTicketsActivity_ViewBinding(TransportTicketsActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message when source has no view with
    // that id, so a layout missing any one of these ids stops the whole binding; the typed form
    // also fails when the view found is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvVatRate = Utils.findRequiredViewAsType(source, R.id.tvVatRate, "field 'tvVatRate'", AppCompatTextView.class);
    // Untyped lookups check only that the id exists and assign the result as a plain View, so the
    // field's declared type must accept a View.
    target.vLineRate = Utils.findRequiredView(source, R.id.vLineRate, "field 'vLineRate'");
    target.rlVatRate = Utils.findRequiredViewAsType(source, R.id.rlVatRate, "field 'rlVatRate'", RelativeLayout.class);
    target.edtVatAmount = Utils.findRequiredViewAsType(source, R.id.edtVatAmount, "field 'edtVatAmount'", AppCompatEditText.class);
    target.lnVatPrice = Utils.findRequiredView(source, R.id.lnVatPrice, "field 'lnVatPrice'");
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", AppCompatEditText.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
    target.lnAmount = Utils.findRequiredView(source, R.id.lnAmount, "field 'lnAmount'");
    target.lnVat = Utils.findRequiredView(source, R.id.lnVat, "field 'lnVat'");
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", AppCompatTextView.class);
    target.tvCustomerTax = Utils.findRequiredViewAsType(source, R.id.tvCustomerTax, "field 'tvCustomerTax'", AppCompatTextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddress, "field 'tvCustomerAddress'", AppCompatTextView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", AppCompatTextView.class);
    target.edtTotalAmount = Utils.findRequiredViewAsType(source, R.id.edtTotalAmount, "field 'edtTotalAmount'", AppCompatEditText.class);
    target.lnTotalAmount = Utils.findRequiredView(source, R.id.lnTotalAmount, "field 'lnTotalAmount'");
    target.vLine3 = Utils.findRequiredView(source, R.id.vLine3, "field 'vLine3'");
    target.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tvRouteName, "field 'tvRouteName'", TextView.class);
    target.tvStartPlace = Utils.findRequiredViewAsType(source, R.id.tvStartPlace, "field 'tvStartPlace'", AppCompatTextView.class);
    target.tvEndPlace = Utils.findRequiredViewAsType(source, R.id.tvEndPlace, "field 'tvEndPlace'", AppCompatTextView.class);
    // The spinner is the app's own MISASpinner class, so the layout must declare that class at
    // this id for the typed lookup to pass.
    target.spSelectRouter = Utils.findRequiredViewAsType(source, R.id.spSelectRouter, "field 'spSelectRouter'", MISASpinner.class);
    target.lnRouter = Utils.findRequiredView(source, R.id.lnRouter, "field 'lnRouter'");
    target.lnExtension = Utils.findRequiredViewAsType(source, R.id.lnExtension, "field 'lnExtension'", LinearLayout.class);
    target.lnChooseCustomer = Utils.findRequiredViewAsType(source, R.id.lnChooseCustomer, "field 'lnChooseCustomer'", LinearLayout.class);
    target.clCustomer = Utils.findRequiredViewAsType(source, R.id.clCustomer, "field 'clCustomer'", ConstraintLayout.class);
    target.tvEditCustomer = Utils.findRequiredViewAsType(source, R.id.tvEditCustomer, "field 'tvEditCustomer'", AppCompatTextView.class);
    target.vLine4 = Utils.findRequiredView(source, R.id.vLine4, "field 'vLine4'");
    target.lnVatRate2 = Utils.findRequiredView(source, R.id.lnVatRate2, "field 'lnVatRate2'");
    target.tvVatRate2 = Utils.findRequiredViewAsType(source, R.id.tvVatRate2, "field 'tvVatRate2'", TextView.class);
    target.lnVatAmount2 = Utils.findRequiredView(source, R.id.lnVatAmount2, "field 'lnVatAmount2'");
    target.edtVatAmount2 = Utils.findRequiredViewAsType(source, R.id.edtVatAmount2, "field 'edtVatAmount2'", EditText.class);
    target.vHour = Utils.findRequiredView(source, R.id.vHour, "field 'vHour'");
    // The three lists found here get no adapter or layout manager in this binding; only the views
    // are assigned.
    target.rvDataHour = Utils.findRequiredViewAsType(source, R.id.rvDataHour, "field 'rvDataHour'", RecyclerView.class);
    target.vVehicleNo = Utils.findRequiredView(source, R.id.vVehicleNo, "field 'vVehicleNo'");
    target.rvDataLicensePlates = Utils.findRequiredViewAsType(source, R.id.rvDataLicensePlates, "field 'rvDataLicensePlates'", RecyclerView.class);
    target.vSeat = Utils.findRequiredView(source, R.id.vSeat, "field 'vSeat'");
    target.rvDataSeats = Utils.findRequiredViewAsType(source, R.id.rvDataSeats, "field 'rvDataSeats'", RecyclerView.class);
    target.ivAddSeat = Utils.findRequiredViewAsType(source, R.id.ivAddSeat, "field 'ivAddSeat'", ImageView.class);
    target.edAddSeat = Utils.findRequiredViewAsType(source, R.id.edAddSeat, "field 'edAddSeat'", EditText.class);
    target.tvMainQuantityOfTicket = Utils.findRequiredViewAsType(source, R.id.tvMainQuantityOfTicket, "field 'tvMainQuantityOfTicket'", AppCompatTextView.class);
    target.tvMainAmountOfTicket = Utils.findRequiredViewAsType(source, R.id.tvMainAmountOfTicket, "field 'tvMainAmountOfTicket'", AppCompatTextView.class);
    target.tvMainIssueTicket = Utils.findRequiredViewAsType(source, R.id.tvMainIssueTicket, "field 'tvMainIssueTicket'", AppCompatTextView.class);
    target.vAmount = Utils.findRequiredView(source, R.id.vAmount, "field 'vAmount'");
    target.tvDateTransport = Utils.findRequiredViewAsType(source, R.id.tvDateTransport, "field 'tvDateTransport'", TextView.class);
    // Last lookup; a failure at any earlier step leaves the fields before it set and the rest
    // still unset.
    target.lnSelectDate = Utils.findRequiredViewAsType(source, R.id.lnSelectDate, "field 'lnSelectDate'", LinearLayout.class);
  }

  /**
   * Drops the activity's references to its views so they are not held after the binding ends; call
   * it at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before nulling the field, so the clears below still reach the
    // activity.
    TransportTicketsActivity target = this.target;
    // A second call finds the field already null and throws rather than repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the order they were bound; any code reading them after this point gets
    // null.
    target.ivBack = null;
    target.tvVatRate = null;
    target.vLineRate = null;
    target.rlVatRate = null;
    target.edtVatAmount = null;
    target.lnVatPrice = null;
    target.edtAmount = null;
    target.vLine2 = null;
    target.lnAmount = null;
    target.lnVat = null;
    target.vLine1 = null;
    target.tvCustomerName = null;
    target.tvCustomerTax = null;
    target.tvCustomerAddress = null;
    target.tvAvatar = null;
    target.edtTotalAmount = null;
    target.lnTotalAmount = null;
    target.vLine3 = null;
    target.tvRouteName = null;
    target.tvStartPlace = null;
    target.tvEndPlace = null;
    target.spSelectRouter = null;
    target.lnRouter = null;
    target.lnExtension = null;
    target.lnChooseCustomer = null;
    target.clCustomer = null;
    target.tvEditCustomer = null;
    target.vLine4 = null;
    target.lnVatRate2 = null;
    target.tvVatRate2 = null;
    target.lnVatAmount2 = null;
    target.edtVatAmount2 = null;
    target.vHour = null;
    target.rvDataHour = null;
    target.vVehicleNo = null;
    target.rvDataLicensePlates = null;
    target.vSeat = null;
    target.rvDataSeats = null;
    target.ivAddSeat = null;
    target.edAddSeat = null;
    target.tvMainQuantityOfTicket = null;
    target.tvMainAmountOfTicket = null;
    target.tvMainIssueTicket = null;
    target.vAmount = null;
    target.tvDateTransport = null;
    target.lnSelectDate = null;
  }
}
