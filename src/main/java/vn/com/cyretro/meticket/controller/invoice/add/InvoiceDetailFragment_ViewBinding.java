/*
 * Connects an InvoiceDetailFragment to the views of an already inflated layout and later
 * disconnects it, through ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id under the given source view, casts it where a concrete type is needed, and stores it
 * straight into the fragment's public fields. One view also gets a click listener that is handed
 * both this binding and the fragment. unbind() reverses the work: it drops the fragment reference,
 * nulls every field it set, and detaches that one listener. The constructor runs once before
 * unbind(), and unbind() may run only once per binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.InvoiceDetailClickListener;

import vn.com.cyretro.meticket.R;

public class InvoiceDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; set by the constructor and reset to null by unbind(),
     * which uses the null value to detect a second call.
     */
    public InvoiceDetailFragment target;

    /**
     * Kept apart from the fragment's own tvPublicInvoice field so that unbind() can still reach
     * the view to detach its click listener after the fragment's fields have been nulled.
     */
    public View viewPublicInvoice;

    /**
     * Runs on the UI thread, as the annotation states, with source being a root that contains
     * every id below. If an id is absent or its view is not of the requested class, ButterKnife's
     * lookup throws IllegalStateException and the remaining fields stay unset, so the layout and
     * the fragment's fields have to change together.
     */
    @UiThread
    public InvoiceDetailFragment_ViewBinding(final InvoiceDetailFragment target, View source) {
        // Recorded before any lookup; unbind() reads it back to know which fragment to clear.
        this.target = target;

        // Scratch reference used only for the one view that needs both a typed field and a
        // listener.
        View view;
        // Each typed lookup finds the view by id below source and casts it to the given class; the
        // quoted text only feeds the error message when the view is missing or of another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        target.lnCustomer = Utils.findRequiredViewAsType(source, R.id.lnCustomer, "field 'lnCustomer'", LinearLayout.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
        target.tvCompanyHeader = Utils.findRequiredViewAsType(source, R.id.tvCompanyHeader, "field 'tvCompanyHeader'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvTotalPriceHeader = Utils.findRequiredViewAsType(source, R.id.tvTotalPriceHeader, "field 'tvTotalPriceHeader'", TextView.class);
        target.tvPaymentExpiredDate = Utils.findRequiredViewAsType(source, R.id.tvPaymentExpiredDate, "field 'tvPaymentExpiredDate'", TextView.class);
        target.ivPublishStatus = Utils.findRequiredViewAsType(source, R.id.ivPublishStatus, "field 'ivPublishStatus'", ImageView.class);
        target.tvPublishStatus = Utils.findRequiredViewAsType(source, R.id.tvPublishStatus, "field 'tvPublishStatus'", TextView.class);
        target.ivSendStatus = Utils.findRequiredViewAsType(source, R.id.ivSendStatus, "field 'ivSendStatus'", ImageView.class);
        target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tvSendStatus, "field 'tvSendStatus'", TextView.class);
        // This pair uses the untyped lookup, so the fragment fields receive a plain View and no
        // cast is checked; any view class at that id is accepted.
        target.linePaymentStatus = Utils.findRequiredView(source, R.id.linePaymentStatus, "field 'linePaymentStatus'");
        target.viewPaymentStatus = Utils.findRequiredView(source, R.id.viewPaymentStatus, "field 'viewPaymentStatus'");
        target.ivPaymentStatus = Utils.findRequiredViewAsType(source, R.id.ivPaymentStatus, "field 'ivPaymentStatus'", ImageView.class);
        target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvPaymentStatus, "field 'tvPaymentStatus'", TextView.class);
        // Same untyped lookup as the pair above, for the second pair of plain View fields.
        target.lineRemoveStatus = Utils.findRequiredView(source, R.id.lineRemoveStatus, "field 'lineRemoveStatus'");
        target.viewRemoveStatus = Utils.findRequiredView(source, R.id.viewRemoveStatus, "field 'viewRemoveStatus'");
        target.ivRemoveStatus = Utils.findRequiredViewAsType(source, R.id.ivRemoveStatus, "field 'ivRemoveStatus'", ImageView.class);
        target.tvRemoveStatus = Utils.findRequiredViewAsType(source, R.id.tvRemoveStatus, "field 'tvRemoveStatus'", TextView.class);
        target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tvTemplate, "field 'tvTemplate'", TextView.class);
        target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tvSeries, "field 'tvSeries'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tvInvoiceNo, "field 'tvInvoiceNo'", TextView.class);
        target.tvInventoryTitle = Utils.findRequiredViewAsType(source, R.id.tvInventoryTitle, "field 'tvInventoryTitle'", TextView.class);
        target.lnReplaceInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.lnReplaceInvoiceInfo, "field 'lnReplaceInvoiceInfo'", LinearLayout.class);
        target.tvReplaceInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tvReplaceInvoiceInfo, "field 'tvReplaceInvoiceInfo'", TextView.class);
        target.tvReplaceReason = Utils.findRequiredViewAsType(source, R.id.tvReplaceReason, "field 'tvReplaceReason'", TextView.class);
        target.lnReason = Utils.findRequiredViewAsType(source, R.id.lnReason, "field 'lnReason'", LinearLayout.class);
        target.lnRemoveInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.lnRemoveInvoiceInfo, "field 'lnRemoveInvoiceInfo'", LinearLayout.class);
        target.tvRemoveDate = Utils.findRequiredViewAsType(source, R.id.tvRemoveDate, "field 'tvRemoveDate'", TextView.class);
        target.tvRemoveReason = Utils.findRequiredViewAsType(source, R.id.tvRemoveReason, "field 'tvRemoveReason'", TextView.class);
        target.tvRemoveAttach = Utils.findRequiredViewAsType(source, R.id.tvRemoveAttach, "field 'tvRemoveAttach'", TextView.class);
        target.lnTitleHeader = Utils.findRequiredViewAsType(source, R.id.lnTitleHeader, "field 'lnTitleHeader'", LinearLayout.class);
        target.lnInvoiceStockInfo = Utils.findRequiredViewAsType(source, R.id.lnInvoiceStockInfo, "field 'lnInvoiceStockInfo'", LinearLayout.class);
        target.tvCommandNoTitle = Utils.findRequiredViewAsType(source, R.id.tvCommandNoTitle, "field 'tvCommandNoTitle'", TextView.class);
        target.tvCommandNo = Utils.findRequiredViewAsType(source, R.id.tvCommandNo, "field 'tvCommandNo'", TextView.class);
        target.tvStockDate = Utils.findRequiredViewAsType(source, R.id.tvStockDate, "field 'tvStockDate'", TextView.class);
        target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tvOwner, "field 'tvOwner'", TextView.class);
        target.lnStockAbout = Utils.findRequiredViewAsType(source, R.id.lnStockAbout, "field 'lnStockAbout'", LinearLayout.class);
        target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tvAbout, "field 'tvAbout'", TextView.class);
        target.lnAgency = Utils.findRequiredViewAsType(source, R.id.lnAgency, "field 'lnAgency'", LinearLayout.class);
        target.tvAgency = Utils.findRequiredViewAsType(source, R.id.tvAgency, "field 'tvAgency'", TextView.class);
        target.lnAgencyTaxCode = Utils.findRequiredViewAsType(source, R.id.lnAgencyTaxCode, "field 'lnAgencyTaxCode'", LinearLayout.class);
        target.tvAgencyTaxCode = Utils.findRequiredViewAsType(source, R.id.tvAgencyTaxCode, "field 'tvAgencyTaxCode'", TextView.class);
        target.tvTransporter = Utils.findRequiredViewAsType(source, R.id.tvTransporter, "field 'tvTransporter'", TextView.class);
        target.tvTitleTransporter = Utils.findRequiredViewAsType(source, R.id.tvTitleTransporter, "field 'tvTitleTransporter'", TextView.class);
        target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tvContractNo, "field 'tvContractNo'", TextView.class);
        target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tvTransport, "field 'tvTransport'", TextView.class);
        target.tvStockOut = Utils.findRequiredViewAsType(source, R.id.tvStockOut, "field 'tvStockOut'", TextView.class);
        target.tvStockIn = Utils.findRequiredViewAsType(source, R.id.tvStockIn, "field 'tvStockIn'", TextView.class);
        target.lnSalePrice = Utils.findRequiredViewAsType(source, R.id.lnSalePrice, "field 'lnSalePrice'", LinearLayout.class);
        target.lnStockPrice = Utils.findRequiredViewAsType(source, R.id.lnStockPrice, "field 'lnStockPrice'", LinearLayout.class);
        target.tvStockTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvStockTotalAmount, "field 'tvStockTotalAmount'", TextView.class);
        // The list view is bound like any other view; no adapter or layout manager is set on it
        // here.
        target.rcvInventory = Utils.findRequiredViewAsType(source, R.id.rcvInventory, "field 'rcvInventory'", RecyclerView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.rlTax = Utils.findRequiredViewAsType(source, R.id.rlTax, "field 'rlTax'", RelativeLayout.class);
        target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.frameTransparent = Utils.findRequiredViewAsType(source, R.id.frameTransparent, "field 'frameTransparent'", FrameLayout.class);
        // Bound with the androidx NestedScrollView type, so the layout must use that class or the
        // cast check fails.
        target.scrollData = Utils.findRequiredViewAsType(source, R.id.scrollData, "field 'scrollData'", NestedScrollView.class);
        // Split into find, cast and listen steps because this view needs a click listener as well
        // as a field; the description names both the field and the method so a failure message
        // points at both.
        view = Utils.findRequiredView(source, R.id.tvPublicInvoice, "field 'tvPublicInvoice' and method 'onClickView'");
        // castView applies the same type check as the one-step lookups, on the view found just
        // above.
        target.tvPublicInvoice = Utils.castView(view, R.id.tvPublicInvoice, "field 'tvPublicInvoice'", TextView.class);
        // The untyped reference is saved on the binding as well as on the fragment, for the
        // listener cleanup in unbind().
        viewPublicInvoice = view;
        // The listener receives this binding and the fragment; only this view gets one, so only it
        // needs detaching later.
        view.setOnClickListener(new InvoiceDetailClickListener(this, target));
        // Lookups after the listener step continue as before; their order matters only in that the
        // first failing one stops the rest.
        target.lnExtension = Utils.findRequiredViewAsType(source, R.id.lnExtension, "field 'lnExtension'", LinearLayout.class);
        target.lnDate = Utils.findRequiredViewAsType(source, R.id.lnDate, "field 'lnDate'", LinearLayout.class);
        target.lnPercent = Utils.findRequiredViewAsType(source, R.id.lnPercent, "field 'lnPercent'", LinearLayout.class);
        target.lnText = Utils.findRequiredViewAsType(source, R.id.lnText, "field 'lnText'", LinearLayout.class);
        target.lnAmount = Utils.findRequiredViewAsType(source, R.id.lnAmount, "field 'lnAmount'", LinearLayout.class);
        target.lnMoney = Utils.findRequiredViewAsType(source, R.id.lnMoney, "field 'lnMoney'", LinearLayout.class);
        target.tvExtensionDate = Utils.findRequiredViewAsType(source, R.id.tvExtensionDate, "field 'tvExtensionDate'", TextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.tvExtensionAmount = Utils.findRequiredViewAsType(source, R.id.tvExtensionAmount, "field 'tvExtensionAmount'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvTitleDate = Utils.findRequiredViewAsType(source, R.id.tvTitleDate, "field 'tvTitleDate'", TextView.class);
        target.tvTitlePercent = Utils.findRequiredViewAsType(source, R.id.tvTitlePercent, "field 'tvTitlePercent'", TextView.class);
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tvTitleText, "field 'tvTitleText'", TextView.class);
        target.tvTitleAmount = Utils.findRequiredViewAsType(source, R.id.tvTitleAmount, "field 'tvTitleAmount'", TextView.class);
        target.tvTitlePrice = Utils.findRequiredViewAsType(source, R.id.tvTitlePrice, "field 'tvTitlePrice'", TextView.class);
        target.lnInfo = Utils.findRequiredViewAsType(source, R.id.lnInfo, "field 'lnInfo'", LinearLayout.class);
        target.tvReplaceDate = Utils.findRequiredViewAsType(source, R.id.tvReplaceDate, "field 'tvReplaceDate'", TextView.class);
        target.tvReplaceNo = Utils.findRequiredViewAsType(source, R.id.tvReplaceNo, "field 'tvReplaceNo'", TextView.class);
        target.tvReplaceSeries = Utils.findRequiredViewAsType(source, R.id.tvReplaceSeries, "field 'tvReplaceSeries'", TextView.class);
        target.tvDateRemove = Utils.findRequiredViewAsType(source, R.id.tvDateRemove, "field 'tvDateRemove'", TextView.class);
        target.tvNoRemove = Utils.findRequiredViewAsType(source, R.id.tvNoRemove, "field 'tvNoRemove'", TextView.class);
        target.tvSeriesRemove = Utils.findRequiredViewAsType(source, R.id.tvSeriesRemove, "field 'tvSeriesRemove'", TextView.class);
        target.lnRemove = Utils.findRequiredViewAsType(source, R.id.lnRemove, "field 'lnRemove'", LinearLayout.class);
        // Last lookup. A new view added to the fragment needs a line here and a matching null
        // assignment in unbind().
        target.lnViewHeader = Utils.findRequiredViewAsType(source, R.id.lnViewHeader, "field 'lnViewHeader'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceDetailFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the per-view nulling, while the local copy keeps the
        // fragment reachable for the assignments below.
        this.target = null;

        // Mirrors the constructor's lookups one for one; a field left out here would keep its view
        // referenced by the fragment after unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivEdit = null;
        target.ivMenu = null;
        target.lnCustomer = null;
        target.tvCustomerName = null;
        target.tvCompanyHeader = null;
        target.tvTotal = null;
        target.tvTotalPriceHeader = null;
        target.tvPaymentExpiredDate = null;
        target.ivPublishStatus = null;
        target.tvPublishStatus = null;
        target.ivSendStatus = null;
        target.tvSendStatus = null;
        target.linePaymentStatus = null;
        target.viewPaymentStatus = null;
        target.ivPaymentStatus = null;
        target.tvPaymentStatus = null;
        target.lineRemoveStatus = null;
        target.viewRemoveStatus = null;
        target.ivRemoveStatus = null;
        target.tvRemoveStatus = null;
        target.tvTemplate = null;
        target.tvSeries = null;
        target.tvDate = null;
        target.tvInvoiceNo = null;
        target.tvInventoryTitle = null;
        target.lnReplaceInvoiceInfo = null;
        target.tvReplaceInvoiceInfo = null;
        target.tvReplaceReason = null;
        target.lnReason = null;
        target.lnRemoveInvoiceInfo = null;
        target.tvRemoveDate = null;
        target.tvRemoveReason = null;
        target.tvRemoveAttach = null;
        target.lnTitleHeader = null;
        target.lnInvoiceStockInfo = null;
        target.tvCommandNoTitle = null;
        target.tvCommandNo = null;
        target.tvStockDate = null;
        target.tvOwner = null;
        target.lnStockAbout = null;
        target.tvAbout = null;
        target.lnAgency = null;
        target.tvAgency = null;
        target.lnAgencyTaxCode = null;
        target.tvAgencyTaxCode = null;
        target.tvTransporter = null;
        target.tvTitleTransporter = null;
        target.tvContractNo = null;
        target.tvTransport = null;
        target.tvStockOut = null;
        target.tvStockIn = null;
        target.lnSalePrice = null;
        target.lnStockPrice = null;
        target.tvStockTotalAmount = null;
        target.rcvInventory = null;
        target.tvAmount = null;
        target.rlTax = null;
        target.tvTax = null;
        target.tvDiscount = null;
        target.tvTotalAmount = null;
        target.frameTransparent = null;
        target.scrollData = null;
        // Nulling the fragment's field does not touch the listener; the view itself is still
        // reached through viewPublicInvoice below.
        target.tvPublicInvoice = null;
        target.lnExtension = null;
        target.lnDate = null;
        target.lnPercent = null;
        target.lnText = null;
        target.lnAmount = null;
        target.lnMoney = null;
        target.tvExtensionDate = null;
        target.tvPercent = null;
        target.tvText = null;
        target.tvExtensionAmount = null;
        target.tvMoney = null;
        target.tvTitleDate = null;
        target.tvTitlePercent = null;
        target.tvTitleText = null;
        target.tvTitleAmount = null;
        target.tvTitlePrice = null;
        target.lnInfo = null;
        target.tvReplaceDate = null;
        target.tvReplaceNo = null;
        target.tvReplaceSeries = null;
        target.tvDateRemove = null;
        target.tvNoRemove = null;
        target.tvSeriesRemove = null;
        target.lnRemove = null;
        target.lnViewHeader = null;

        // Detaching the listener drops the view's hold on the listener object, which references
        // this binding and the fragment.
        viewPublicInvoice.setOnClickListener(null);
        // Cleared last, after its listener is gone, so the binding holds no views either.
        viewPublicInvoice = null;
    }
}
