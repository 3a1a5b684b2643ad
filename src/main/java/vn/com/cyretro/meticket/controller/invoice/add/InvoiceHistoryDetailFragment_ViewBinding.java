/*
 * Wires the invoice history detail screen to its inflated layout. The constructor looks up eight
 * views under the given root and stores them in the fragment's public fields, so it must run on
 * the UI thread once the layout exists. unbind nulls the same fields and may run only once for
 * each binding object.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

/**
 * Pairs one detail fragment with the views found for it; target is also how unbind tells a live
 * binding from a cleared one.
 */
public class InvoiceHistoryDetailFragment_ViewBinding implements Unbinder {
  public InvoiceHistoryDetailFragment target;

  @UiThread
  public InvoiceHistoryDetailFragment_ViewBinding(InvoiceHistoryDetailFragment target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view is of another
    // class, so a layout change fails here rather than later at first use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tvInvoice, "field 'tvInvoice'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tvEmployee, "field 'tvEmployee'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The status bar spacer is looked up untyped because only its View layout params are used.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHistoryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvInvoice = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvEmployee = null;
    target.tvTime = null;
    target.tvContent = null;
    target.viewStatusBar = null;
  }
}
