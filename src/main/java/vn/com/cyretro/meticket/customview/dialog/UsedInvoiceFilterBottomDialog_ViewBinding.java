/*
 * Wires a UsedInvoiceFilterBottomDialog to its layout. The constructor copies the period label,
 * the two date texts, the template list and the scroll container into the dialog's fields. The
 * period, from, to, apply and remove views each get their own UsedInvoiceFilterClickListener
 * holding this binding and the dialog. The five clickable views are kept so unbind can detach
 * them. The dialog's onDestroyView calls unbind.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.UsedInvoiceFilterClickListener;

import vn.com.cyretro.meticket.R;

public class UsedInvoiceFilterBottomDialog_ViewBinding implements Unbinder {
  public UsedInvoiceFilterBottomDialog target;

  public View view7f0a0271;

  public View view7f0a0214;

  public View view7f0a0274;

  public View view7f0a0397;

  public View view7f0a043c;

  @UiThread
  public UsedInvoiceFilterBottomDialog_ViewBinding(UsedInvoiceFilterBottomDialog target,
      View source) {
    // A missing id or a wrong view type makes the required finder fail here, so none of the
    // dialog's bound fields is left null after construction.
    this.target = target;

    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tvTimeType, "field 'tvTimeType'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lnTimeType, "method 'onClick'");
    view7f0a0271 = view;
    view.setOnClickListener(new UsedInvoiceFilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lnFrom, "method 'onClick'");
    view7f0a0214 = view;
    view.setOnClickListener(new UsedInvoiceFilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lnTo, "method 'onClick'");
    view7f0a0274 = view;
    view.setOnClickListener(new UsedInvoiceFilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvApply, "method 'onClick'");
    view7f0a0397 = view;
    view.setOnClickListener(new UsedInvoiceFilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvRemove, "method 'onClick'");
    view7f0a043c = view;
    view.setOnClickListener(new UsedInvoiceFilterClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a repeated unbind throws IllegalStateException instead of
    // touching views that are already null. Fields and click listeners are then released.
    UsedInvoiceFilterBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeType = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.rcvData = null;
    target.scrollView = null;

    view7f0a0271.setOnClickListener(null);
    view7f0a0271 = null;
    view7f0a0214.setOnClickListener(null);
    view7f0a0214 = null;
    view7f0a0274.setOnClickListener(null);
    view7f0a0274 = null;
    view7f0a0397.setOnClickListener(null);
    view7f0a0397 = null;
    view7f0a043c.setOnClickListener(null);
    view7f0a043c = null;
  }
}
