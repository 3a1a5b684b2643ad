/*
 * Connects the views of the invoice filter bottom dialog's layout to that dialog's fields, and
 * later clears them again, using ButterKnife's Unbinder contract. The constructor looks up each
 * view by resource id inside the given source view, checks its class and stores it in the matching
 * field of the target. unbind then nulls the same fields along with its own target reference. The
 * two calls form a pair: bind once, unbind once, since a second unbind throws.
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

public class InvoiceFilterlBottomDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  public InvoiceFilterlBottomDialog target;

  /**
   * Must run on the UI thread, since it reads the view hierarchy. Each
   * Utils.findRequiredViewAsType call throws IllegalStateException when the id is absent from
   * source, or when the view found is not of the given class. The quoted field text goes into that
   * message, so a layout change that drops or retypes one of these ids stops binding at that view.
   */
  @UiThread
  public InvoiceFilterlBottomDialog_ViewBinding(InvoiceFilterlBottomDialog target, View source) {
    this.target = target;

    // Lookups run in this order. If one fails, the fields assigned before it stay set and those
    // after it are left untouched.
    target.lnTimeType = Utils.findRequiredViewAsType(source, R.id.lnTimeType, "field 'lnTimeType'", LinearLayout.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tvTimeType, "field 'tvTimeType'", TextView.class);
    target.lnFrom = Utils.findRequiredViewAsType(source, R.id.lnFrom, "field 'lnFrom'", LinearLayout.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.lnTo = Utils.findRequiredViewAsType(source, R.id.lnTo, "field 'lnTo'", LinearLayout.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    // Although named with an ln prefix, lnPublished receives the RelativeLayout with id
    // rlPublished. The same holds for lnNotPublish, lnSendDone, lnNotSend and the four lnInvoice
    // fields below, so the dialog's fields must be able to hold a RelativeLayout.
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
    target.lnInvoiceReplace = Utils.findRequiredViewAsType(source, R.id.rlInvoiceReplace, "field 'lnInvoiceReplace'", RelativeLayout.class);
    target.ivInvoiceReplace = Utils.findRequiredViewAsType(source, R.id.ivInvoiceReplace, "field 'ivInvoiceReplace'", ImageView.class);
    target.lnInvoiceChange = Utils.findRequiredViewAsType(source, R.id.rlInvoiceChange, "field 'lnInvoiceChange'", RelativeLayout.class);
    target.ivInvoiceChange = Utils.findRequiredViewAsType(source, R.id.ivInvoiceChange, "field 'ivInvoiceChange'", ImageView.class);
    // lnPayStatus is looked up as a LinearLayout. The payment options after it are rl and iv pairs
    // whose field names match their ids.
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
    // tvRemove and tvApply are bound only as TextViews here; no click listeners are attached in
    // this class.
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tvRemove, "field 'tvRemove'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
    target.lnChoseDate = Utils.findRequiredViewAsType(source, R.id.lnChoseDate, "field 'lnChoseDate'", LinearLayout.class);
    // The text labels for the invoice kind and payment options are bound separately from their
    // rows and icons, after the buttons and lnChoseDate.
    target.tvInvoiceRoot = Utils.findRequiredViewAsType(source, R.id.tvInvoiceRoot, "field 'tvInvoiceRoot'", TextView.class);
    target.tvInvoiceDeleted = Utils.findRequiredViewAsType(source, R.id.tvInvoiceDeleted, "field 'tvInvoiceDeleted'", TextView.class);
    target.tvInvoiceReplace = Utils.findRequiredViewAsType(source, R.id.tvInvoiceReplace, "field 'tvInvoiceReplace'", TextView.class);
    target.tvInvoiceChange = Utils.findRequiredViewAsType(source, R.id.tvInvoiceChange, "field 'tvInvoiceChange'", TextView.class);
    target.tvPayStatusBeforeExpired = Utils.findRequiredViewAsType(source, R.id.tvPayStatusBeforeExpired, "field 'tvPayStatusBeforeExpired'", TextView.class);
    target.tvPayStatusToDay = Utils.findRequiredViewAsType(source, R.id.tvPayStatusToDay, "field 'tvPayStatusToDay'", TextView.class);
    target.tvPayStatusExpired = Utils.findRequiredViewAsType(source, R.id.tvPayStatusExpired, "field 'tvPayStatusExpired'", TextView.class);
    target.tvPayStatusNotExpired = Utils.findRequiredViewAsType(source, R.id.tvPayStatusNotExpired, "field 'tvPayStatusNotExpired'", TextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tvPaid, "field 'tvPaid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still reaches the
    // dialog.
    InvoiceFilterlBottomDialog target = this.target;
    // A second call finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, so the dialog keeps no reference to the old view
    // tree. After this, the dialog's code must not use these fields until a new binding is
    // created.
    target.lnTimeType = null;
    target.tvTimeType = null;
    target.lnFrom = null;
    target.tvFrom = null;
    target.lnTo = null;
    target.tvTo = null;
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
    target.lnInvoiceReplace = null;
    target.ivInvoiceReplace = null;
    target.lnInvoiceChange = null;
    target.ivInvoiceChange = null;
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
    target.lnChoseDate = null;
    target.tvInvoiceRoot = null;
    target.tvInvoiceDeleted = null;
    target.tvInvoiceReplace = null;
    target.tvInvoiceChange = null;
    target.tvPayStatusBeforeExpired = null;
    target.tvPayStatusToDay = null;
    target.tvPayStatusExpired = null;
    target.tvPayStatusNotExpired = null;
    // tvPaid matches the last lookup in the constructor. Any field added there needs its own null
    // assignment here, or the dialog would keep that view after unbinding.
    target.tvPaid = null;
  }
}
