/*
 * Binds an AddInvoiceFragment to the views of an inflated layout and later releases them. The
 * constructor looks up every required view in the source hierarchy by resource id, casts it to the
 * widget type of the matching fragment field, and assigns it there. Five of those views also get
 * click listeners, and this object keeps its own reference to each of them. unbind reverses all of
 * this in one pass: it drops the target, nulls each fragment view field, then detaches and forgets
 * the five listener-bearing views. It may be called only once per binding.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.AddInvoiceClickListener;
import unnamed.InvoiceBindingClickListener;
import unnamed.SaveAndPublishClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;

/**
 * Holds the bound fragment plus the five views that carry click listeners, since unbind needs
 * those views again after the fragment's own fields are cleared.
 */
public class AddInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are live; unbind sets it to null and uses a null value to
   * reject a second call.
   */
  public AddInvoiceFragment target;

  /**
   * Same object as target.lnTaxCode, stored here as a plain View so its listener can still be
   * removed in unbind.
   */
  public View lnTaxCodeView;

  /**
   * Same object as target.lnNoDataTaxCode, kept for listener removal in unbind.
   */
  public View lnNoDataTaxCodeView;

  /**
   * The save button has no fragment field, so this is the only reference the binding keeps to it.
   */
  public View btnSaveView;

  /**
   * Like btnSaveView, the save-and-publish button is referenced only here and not on the fragment.
   */
  public View btnSaveAndPublishView;

  /**
   * Also referenced only here; the fragment has no field for the remove icon.
   */
  public View ivRemoveView;

  /**
   * Must run on the UI thread, and source must contain every id listed. If any lookup or cast
   * fails, construction throws, and fields assigned before that point remain set on the fragment.
   */
  @UiThread
  public AddInvoiceFragment_ViewBinding(final AddInvoiceFragment target, View source) {
    this.target = target;

    // Reused temporary for views that need both a field assignment and a listener. It is
    // overwritten at each such view.
    View view;
    // findRequiredViewAsType combines the lookup and the cast; the quoted string only feeds the
    // error message when the view is missing or has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.ivDone, "field 'ivDone'", ImageView.class);
    target.lnUpdateInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.lnUpdateInvoiceInfo, "field 'lnUpdateInvoiceInfo'", LinearLayout.class);
    target.tvUpdateInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tvUpdateInvoiceInfo, "field 'tvUpdateInvoiceInfo'", TextView.class);
    target.lnReplaceInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.lnReplaceInvoiceInfo, "field 'lnReplaceInvoiceInfo'", LinearLayout.class);
    target.rlTax = Utils.findRequiredViewAsType(source, R.id.rlTax, "field 'rlTax'", RelativeLayout.class);
    target.tvReplaceInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tvReplaceInvoiceInfo, "field 'tvReplaceInvoiceInfo'", TextView.class);
    target.edUpdateType = Utils.findRequiredViewAsType(source, R.id.edUpdateType, "field 'edUpdateType'", CustomEditText.class);
    target.lnInvoiceSale = Utils.findRequiredViewAsType(source, R.id.lnInvoiceSale, "field 'lnInvoiceSale'", LinearLayout.class);
    target.lnSalePrice = Utils.findRequiredViewAsType(source, R.id.lnSalePrice, "field 'lnSalePrice'", LinearLayout.class);
    target.tvTemplateNoSeries = Utils.findRequiredViewAsType(source, R.id.tvTemplateNoSeries, "field 'tvTemplateNoSeries'", CustomEditText.class);
    target.edPayType = Utils.findRequiredViewAsType(source, R.id.edPayType, "field 'edPayType'", CustomEditText.class);
    // Uses a two-step lookup then cast, rather than findRequiredViewAsType, because the uncast
    // View is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.lnTaxCode, "field 'lnTaxCode' and method 'onClick'");
    target.lnTaxCode = Utils.castView(view, R.id.lnTaxCode, "field 'lnTaxCode'", LinearLayout.class);
    lnTaxCodeView = view;
    // Each listener-bearing view gets its own listener instance built with this binding and the
    // fragment.
    view.setOnClickListener(new AddInvoiceClickListener(this, target));
    target.edPayExpired = Utils.findRequiredViewAsType(source, R.id.edPayExpired, "field 'edPayExpired'", CustomEditTextV2.class);
    target.rlPaymentStatus = Utils.findRequiredViewAsType(source, R.id.rlPaymentStatus, "field 'rlPaymentStatus'", LinearLayout.class);
    // Stored uncast as a plain View, so any widget type under this id is accepted.
    target.linePaymentStatus = Utils.findRequiredView(source, R.id.linePaymentStatus, "field 'linePaymentStatus'");
    target.edReason = Utils.findRequiredViewAsType(source, R.id.edReason, "field 'edReason'", CustomEditText.class);
    target.lineReason = Utils.findRequiredView(source, R.id.lineReason, "field 'lineReason'");
    target.lnInventoryDetail = Utils.findRequiredViewAsType(source, R.id.lnInventoryDetail, "field 'lnInventoryDetail'", LinearLayout.class);
    target.rcvInventoryDetail = Utils.findRequiredViewAsType(source, R.id.rcvInventoryDetail, "field 'rcvInventoryDetail'", RecyclerView.class);
    target.lnAddInventory = Utils.findRequiredViewAsType(source, R.id.lnAddInventory, "field 'lnAddInventory'", LinearLayout.class);
    target.lnAddInventoryV2 = Utils.findRequiredViewAsType(source, R.id.lnAddInventoryV2, "field 'lnAddInventoryV2'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    // The error text names both the field and the onClick method, so a failure message points at
    // either use of the id.
    view = Utils.findRequiredView(source, R.id.lnNoDataTaxCode, "field 'lnNoDataTaxCode' and method 'onClick'");
    target.lnNoDataTaxCode = Utils.castView(view, R.id.lnNoDataTaxCode, "field 'lnNoDataTaxCode'", LinearLayout.class);
    lnNoDataTaxCodeView = view;
    // Unlike the tax-code row, this view receives an InvoiceBindingClickListener.
    view.setOnClickListener(new InvoiceBindingClickListener(this, target));
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.lnFirstHelp = Utils.findRequiredViewAsType(source, R.id.lnFirstHelp, "field 'lnFirstHelp'", LinearLayout.class);
    target.lnTemplateHelp = Utils.findRequiredViewAsType(source, R.id.lnTemplateHelp, "field 'lnTemplateHelp'", LinearLayout.class);
    target.lnCustomerHelp = Utils.findRequiredViewAsType(source, R.id.lnCustomerHelp, "field 'lnCustomerHelp'", LinearLayout.class);
    target.lnAddInventoryHelp = Utils.findRequiredViewAsType(source, R.id.lnAddInventoryHelp, "field 'lnAddInventoryHelp'", LinearLayout.class);
    target.tvHelpFist = Utils.findRequiredViewAsType(source, R.id.tvHelpFist, "field 'tvHelpFist'", TextView.class);
    target.lnSecondHelp = Utils.findRequiredViewAsType(source, R.id.lnSecondHelp, "field 'lnSecondHelp'", LinearLayout.class);
    target.lnClickToEdit = Utils.findRequiredViewAsType(source, R.id.lnClickToEdit, "field 'lnClickToEdit'", LinearLayout.class);
    target.tvHelpSecond = Utils.findRequiredViewAsType(source, R.id.tvHelpSecond, "field 'tvHelpSecond'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tvSeries, "field 'tvSeries'", TextView.class);
    target.tvReplaceDate = Utils.findRequiredViewAsType(source, R.id.tvReplaceDate, "field 'tvReplaceDate'", TextView.class);
    target.tvReplaceNo = Utils.findRequiredViewAsType(source, R.id.tvReplaceNo, "field 'tvReplaceNo'", TextView.class);
    target.tvReplaceSeries = Utils.findRequiredViewAsType(source, R.id.tvReplaceSeries, "field 'tvReplaceSeries'", TextView.class);
    target.lnInvoiceStock = Utils.findRequiredViewAsType(source, R.id.lnInvoiceStock, "field 'lnInvoiceStock'", LinearLayout.class);
    target.edCommandNo = Utils.findRequiredViewAsType(source, R.id.edCommandNo, "field 'edCommandNo'", CustomEditText.class);
    target.edDay = Utils.findRequiredViewAsType(source, R.id.edDay, "field 'edDay'", CustomEditText.class);
    target.edOwner = Utils.findRequiredViewAsType(source, R.id.edOwner, "field 'edOwner'", CustomEditText.class);
    target.lnStockAbout = Utils.findRequiredViewAsType(source, R.id.lnStockAbout, "field 'lnStockAbout'", LinearLayout.class);
    target.edAbout = Utils.findRequiredViewAsType(source, R.id.edAbout, "field 'edAbout'", CustomEditText.class);
    target.lnStockAgency = Utils.findRequiredViewAsType(source, R.id.lnStockAgency, "field 'lnStockAgency'", LinearLayout.class);
    target.edAgency = Utils.findRequiredViewAsType(source, R.id.edAgency, "field 'edAgency'", CustomEditText.class);
    target.edTransporter = Utils.findRequiredViewAsType(source, R.id.edTransporter, "field 'edTransporter'", CustomEditText.class);
    target.edContractNo = Utils.findRequiredViewAsType(source, R.id.edContractNo, "field 'edContractNo'", CustomEditText.class);
    target.edTransport = Utils.findRequiredViewAsType(source, R.id.edTransport, "field 'edTransport'", CustomEditText.class);
    target.edStockOut = Utils.findRequiredViewAsType(source, R.id.edStockOut, "field 'edStockOut'", CustomEditText.class);
    target.edStockIn = Utils.findRequiredViewAsType(source, R.id.edStockIn, "field 'edStockIn'", CustomEditText.class);
    target.lnStockPrice = Utils.findRequiredViewAsType(source, R.id.lnStockPrice, "field 'lnStockPrice'", LinearLayout.class);
    target.tvStockTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvStockTotalAmount, "field 'tvStockTotalAmount'", TextView.class);
    target.frameTransparent = Utils.findRequiredViewAsType(source, R.id.frameTransparent, "field 'frameTransparent'", FrameLayout.class);
    target.swPayment = Utils.findRequiredViewAsType(source, R.id.swPayment, "field 'swPayment'", SwitchCompat.class);
    target.lnExtension = Utils.findRequiredViewAsType(source, R.id.lnExtension, "field 'lnExtension'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvTaxCode = Utils.findRequiredViewAsType(source, R.id.tvTaxCode, "field 'tvTaxCode'", TextView.class);
    // Found only to attach a listener; nothing on the fragment is assigned, hence the shorter
    // error text.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new AddInvoiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnSaveAndPublish, "method 'onClick'");
    btnSaveAndPublishView = view;
    // The only view here wired to a SaveAndPublishClickListener.
    view.setOnClickListener(new SaveAndPublishClickListener(this, target));
    // Three views (lnTaxCode, btnSave, ivRemove) get separate AddInvoiceClickListener instances of
    // the same class.
    view = Utils.findRequiredView(source, R.id.ivRemove, "method 'onClick'");
    ivRemoveView = view;
    view.setOnClickListener(new AddInvoiceClickListener(this, target));
  }

  /**
   * Must be called at most once after successful construction. Nulling fields before detaching
   * listeners is fine, because the detach step reads this object's own fields, not the fragment's.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared on the next lines but the fragment is still
    // needed for nulling its fields.
    AddInvoiceFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call is rejected even if one of the steps below
    // throws.
    this.target = null;

    // Nulling every field populated by the constructor stops the fragment from holding references
    // to this layout's views once they are released.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivDone = null;
    target.lnUpdateInvoiceInfo = null;
    target.tvUpdateInvoiceInfo = null;
    target.lnReplaceInvoiceInfo = null;
    target.rlTax = null;
    target.tvReplaceInvoiceInfo = null;
    target.edUpdateType = null;
    target.lnInvoiceSale = null;
    target.lnSalePrice = null;
    target.tvTemplateNoSeries = null;
    target.edPayType = null;
    target.lnTaxCode = null;
    target.edPayExpired = null;
    target.rlPaymentStatus = null;
    // Cleared like the typed fields, even though it was bound without a cast.
    target.linePaymentStatus = null;
    target.edReason = null;
    target.lineReason = null;
    target.lnInventoryDetail = null;
    target.rcvInventoryDetail = null;
    target.lnAddInventory = null;
    target.lnAddInventoryV2 = null;
    target.tvAmount = null;
    target.tvDiscount = null;
    target.tvTax = null;
    // This row's listener is removed below; here only the fragment's reference is dropped.
    target.lnNoDataTaxCode = null;
    target.tvTotalAmount = null;
    target.lnFirstHelp = null;
    target.lnTemplateHelp = null;
    target.lnCustomerHelp = null;
    target.lnAddInventoryHelp = null;
    target.tvHelpFist = null;
    target.lnSecondHelp = null;
    target.lnClickToEdit = null;
    target.tvHelpSecond = null;
    target.tvDate = null;
    target.tvNo = null;
    target.tvSeries = null;
    target.tvReplaceDate = null;
    target.tvReplaceNo = null;
    target.tvReplaceSeries = null;
    target.lnInvoiceStock = null;
    target.edCommandNo = null;
    target.edDay = null;
    target.edOwner = null;
    target.lnStockAbout = null;
    target.edAbout = null;
    target.lnStockAgency = null;
    target.edAgency = null;
    target.edTransporter = null;
    target.edContractNo = null;
    target.edTransport = null;
    target.edStockOut = null;
    target.edStockIn = null;
    target.lnStockPrice = null;
    target.tvStockTotalAmount = null;
    target.frameTransparent = null;
    target.swPayment = null;
    target.lnExtension = null;
    target.tvCustomerName = null;
    // This is the last fragment field; the save, save-and-publish and remove views never had one,
    // so they are handled only below.
    target.tvTaxCode = null;

    // All five view fields were set by a successful constructor, so they are non-null here.
    // Setting a null listener detaches the listener objects, which were built with this binding
    // and the fragment.
    lnTaxCodeView.setOnClickListener(null);
    lnTaxCodeView = null;
    lnNoDataTaxCodeView.setOnClickListener(null);
    lnNoDataTaxCodeView = null;
    // The save button is detached through this field alone, since the fragment never referenced
    // it.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    // Detaches the save-and-publish listener created in the constructor.
    btnSaveAndPublishView.setOnClickListener(null);
    btnSaveAndPublishView = null;
    // Detaches the last listener and drops the binding's final view reference, after which nothing
    // it held stays reachable through it.
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
  }
}
