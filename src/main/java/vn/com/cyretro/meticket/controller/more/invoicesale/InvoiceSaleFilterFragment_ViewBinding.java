/*
 * Connects InvoiceSaleFilterFragment's layout to its fields and sets click listeners on six views:
 * viewClose, lnTimeType, lnFrom, lnTo, tvApply and tvRemove. Each listener object is built with
 * this binding and the fragment. Each clicked view is kept in a field so unbind can take its
 * listener off. The only constructor takes the root view explicitly, so the caller passes the
 * fragment's inflated view.
 */
package vn.com.cyretro.meticket.controller.more.invoicesale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.ApplyClickListener;
import unnamed.CloseClickListener;
import unnamed.FromDateClickListener;
import unnamed.ToDateClickListener;

import vn.com.cyretro.meticket.R;

public class InvoiceSaleFilterFragment_ViewBinding implements Unbinder {
  public InvoiceSaleFilterFragment target;

  public View view7f0a04d3;

  public View view7f0a0271;

  public View view7f0a0214;

  public View view7f0a0274;

  public View view7f0a0397;

  public View view7f0a043c;

  @UiThread
  public InvoiceSaleFilterFragment_ViewBinding(final InvoiceSaleFilterFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has another view type, so the layout
    // must contain all four views.
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tvTimeType, "field 'tvTimeType'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    // These views are click targets only and get no field in the fragment.
    view = Utils.findRequiredView(source, R.id.viewClose, "method 'onClick'");
    view7f0a04d3 = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lnTimeType, "method 'onClick'");
    view7f0a0271 = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lnFrom, "method 'onClick'");
    view7f0a0214 = view;
    view.setOnClickListener(new FromDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lnTo, "method 'onClick'");
    view7f0a0274 = view;
    view.setOnClickListener(new ToDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvApply, "method 'onClick'");
    view7f0a0397 = view;
    view.setOnClickListener(new ApplyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvRemove, "method 'onClick'");
    view7f0a043c = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceSaleFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above and does not run
    // again.
    this.target = null;

    target.tvTimeType = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.rcvData = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects that point at the fragment.
    view7f0a04d3.setOnClickListener(null);
    view7f0a04d3 = null;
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
