/*
 * Connects InvoiceSaleActivity's layout views to its fields and sets click listeners on ivClear,
 * lnFilter and ivBack. Each listener is an object built with both this binding and the activity.
 * Views that get listeners are kept in fields so unbind can detach them. unbind clears everything
 * once and throws on a second call.
 */
package vn.com.cyretro.meticket.controller.more.invoicesale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.InvoiceSaleClickListener;

import vn.com.cyretro.meticket.R;

public class InvoiceSaleActivity_ViewBinding implements Unbinder {
  public InvoiceSaleActivity target;

  public View view7f0a0164;

  public View view7f0a0210;

  public View view7f0a015a;

  @UiThread
  public InvoiceSaleActivity_ViewBinding(InvoiceSaleActivity target) {
    // With only an activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceSaleActivity_ViewBinding(final InvoiceSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without one of these views fails here.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    // ivClear is both a field and a click target, so it is looked up once as a plain view and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    view7f0a0164 = view;
    view.setOnClickListener(new InvoiceSaleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lnFilter, "method 'onClick'");
    view7f0a0210 = view;
    view.setOnClickListener(new InvoiceSaleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f0a015a = view;
    view.setOnClickListener(new InvoiceSaleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so a second unbind hits the check
    // above.
    this.target = null;

    target.rcvData = null;
    target.swipeRefresh = null;
    target.edSearch = null;
    target.tvNodata = null;
    target.ivClear = null;

    view7f0a0164.setOnClickListener(null);
    view7f0a0164 = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
    view7f0a015a.setOnClickListener(null);
    view7f0a015a = null;
  }
}
