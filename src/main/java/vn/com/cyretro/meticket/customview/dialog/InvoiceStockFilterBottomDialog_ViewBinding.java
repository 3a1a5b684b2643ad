/*
 * Connects an InvoiceStockFilterBottomDialog to the views of an already inflated layout, then
 * disconnects it later. The constructor looks up each view by resource id under the given source
 * view and writes it straight into the dialog's public fields. It therefore has to run after
 * inflation and before the dialog reads any of those fields. unbind clears the same fields and
 * drops the stored target, so each binding can be released only once: a second unbind throws
 * instead of doing nothing.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class InvoiceStockFilterBottomDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog between binding and unbinding; null means unbind has already run.
   */
  public InvoiceStockFilterBottomDialog target;

  /**
   * Runs on the UI thread. findRequiredViewAsType throws an exception quoting the description
   * string if the id is absent from source or the view is not of the requested class. A layout
   * change that drops or retypes a view therefore stops binding at that line, and every field
   * assigned after it stays unset.
   */
  @UiThread
  public InvoiceStockFilterBottomDialog_ViewBinding(InvoiceStockFilterBottomDialog target,
      View source) {
    this.target = target;

    target.lnTimeType = Utils.findRequiredViewAsType(source, R.id.lnTimeType, "field 'lnTimeType'", LinearLayout.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tvTimeType, "field 'tvTimeType'", TextView.class);
    target.lnFrom = Utils.findRequiredViewAsType(source, R.id.lnFrom, "field 'lnFrom'", LinearLayout.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.lnTo = Utils.findRequiredViewAsType(source, R.id.lnTo, "field 'lnTo'", LinearLayout.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    target.rlPrivate = Utils.findRequiredViewAsType(source, R.id.rlPrivate, "field 'rlPrivate'", RelativeLayout.class);
    target.ivPrivate = Utils.findRequiredViewAsType(source, R.id.ivPrivate, "field 'ivPrivate'", ImageView.class);
    target.rlAgency = Utils.findRequiredViewAsType(source, R.id.rlAgency, "field 'rlAgency'", RelativeLayout.class);
    target.ivAgency = Utils.findRequiredViewAsType(source, R.id.ivAgency, "field 'ivAgency'", ImageView.class);
    // This field and the ones on the rows for lnNotPublish, lnSendDone, lnNotSend, lnInvoiceRoot
    // and lnInvoiceDeleted use an ln prefix while their ids use rl and their type is
    // RelativeLayout. The description string uses the field name, so a missing rlPublished view is
    // reported as field 'lnPublished'.
    target.lnPublished = Utils.findRequiredViewAsType(source, R.id.rlPublished, "field 'lnPublished'", RelativeLayout.class);
    target.ivPublished = Utils.findRequiredViewAsType(source, R.id.ivPublished, "field 'ivPublished'", ImageView.class);
    target.lnNotPublish = Utils.findRequiredViewAsType(source, R.id.rlNotPublish, "field 'lnNotPublish'", RelativeLayout.class);
    target.ivNotPublish = Utils.findRequiredViewAsType(source, R.id.ivNotPublish, "field 'ivNotPublish'", ImageView.class);
    target.lnSendDone = Utils.findRequiredViewAsType(source, R.id.rlSendDone, "field 'lnSendDone'", RelativeLayout.class);
    target.ivSendDone = Utils.findRequiredViewAsType(source, R.id.ivSendDone, "field 'ivSendDone'", ImageView.class);
    target.lnNotSend = Utils.findRequiredViewAsType(source, R.id.rlNotSend, "field 'lnNotSend'", RelativeLayout.class);
    target.ivNotSend = Utils.findRequiredViewAsType(source, R.id.ivNotSend, "field 'ivNotSend'", ImageView.class);
    target.lnInvoiceRoot = Utils.findRequiredViewAsType(source, R.id.rlInvoiceRoot, "field 'lnInvoiceRoot'", RelativeLayout.class);
    target.ivInvoiceRoot = Utils.findRequiredViewAsType(source, R.id.ivInvoiceRoot, "field 'ivInvoiceRoot'", ImageView.class);
    target.lnInvoiceDeleted = Utils.findRequiredViewAsType(source, R.id.rlInvoiceDeleted, "field 'lnInvoiceDeleted'", RelativeLayout.class);
    target.ivInvoiceDeleted = Utils.findRequiredViewAsType(source, R.id.ivInvoiceDeleted, "field 'ivInvoiceDeleted'", ImageView.class);
    // lnPayStatus is bound as a LinearLayout. Each pay status option after it comes as a
    // RelativeLayout row paired with an ImageView.
    target.lnPayStatus = Utils.findRequiredViewAsType(source, R.id.lnPayStatus, "field 'lnPayStatus'", LinearLayout.class);
    target.rlPayStatusBeforeExpired = Utils.findRequiredViewAsType(source, R.id.rlPayStatusBeforeExpired, "field 'rlPayStatusBeforeExpired'", RelativeLayout.class);
    target.ivPayStatusBeforeExpired = Utils.findRequiredViewAsType(source, R.id.ivPayStatusBeforeExpired, "field 'ivPayStatusBeforeExpired'", ImageView.class);
    target.rlPayStatusToDay = Utils.findRequiredViewAsType(source, R.id.rlPayStatusToDay, "field 'rlPayStatusToDay'", RelativeLayout.class);
    target.ivPayStatusToDay = Utils.findRequiredViewAsType(source, R.id.ivPayStatusToDay, "field 'ivPayStatusToDay'", ImageView.class);
    target.rlPayStatusExpired = Utils.findRequiredViewAsType(source, R.id.rlPayStatusExpired, "field 'rlPayStatusExpired'", RelativeLayout.class);
    target.ivPayStatusExpired = Utils.findRequiredViewAsType(source, R.id.ivPayStatusExpired, "field 'ivPayStatusExpired'", ImageView.class);
    target.rlPayStatusNotExpired = Utils.findRequiredViewAsType(source, R.id.rlPayStatusNotExpired, "field 'rlPayStatusNotExpired'", RelativeLayout.class);
    target.ivPayStatusNotExpired = Utils.findRequiredViewAsType(source, R.id.ivPayStatusNotExpired, "field 'ivPayStatusNotExpired'", ImageView.class);
    target.rlPaid = Utils.findRequiredViewAsType(source, R.id.rlPaid, "field 'rlPaid'", RelativeLayout.class);
    target.ivPaid = Utils.findRequiredViewAsType(source, R.id.ivPaid, "field 'ivPaid'", ImageView.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tvRemove, "field 'tvRemove'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceStockFilterBottomDialog target = this.target;
    // A null target means this binding was already released, so a second call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the check above rejects any later call.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the dialog keeps no
    // references to the views of a destroyed layout.
    target.lnTimeType = null;
    target.tvTimeType = null;
    target.lnFrom = null;
    target.tvFrom = null;
    target.lnTo = null;
    target.tvTo = null;
    target.rlPrivate = null;
    target.ivPrivate = null;
    target.rlAgency = null;
    target.ivAgency = null;
    target.lnPublished = null;
    target.ivPublished = null;
    target.lnNotPublish = null;
    target.ivNotPublish = null;
    target.lnSendDone = null;
    target.ivSendDone = null;
    target.lnNotSend = null;
    target.ivNotSend = null;
    target.lnInvoiceRoot = null;
    target.ivInvoiceRoot = null;
    target.lnInvoiceDeleted = null;
    target.ivInvoiceDeleted = null;
    target.lnPayStatus = null;
    target.rlPayStatusBeforeExpired = null;
    target.ivPayStatusBeforeExpired = null;
    target.rlPayStatusToDay = null;
    target.ivPayStatusToDay = null;
    target.rlPayStatusExpired = null;
    target.ivPayStatusExpired = null;
    target.rlPayStatusNotExpired = null;
    target.ivPayStatusNotExpired = null;
    target.rlPaid = null;
    target.ivPaid = null;
    target.tvRemove = null;
    target.tvApply = null;
  }
}
