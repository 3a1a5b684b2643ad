/*
 * Wires the history list screen to its inflated layout. The constructor finds the back button,
 * header text, list and status bar spacer and stores them in the fragment. unbind clears the same
 * four fields and throws if called twice.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class InvoiceHistoryFragment_ViewBinding implements Unbinder {
  public InvoiceHistoryFragment target;

  @UiThread
  public InvoiceHistoryFragment_ViewBinding(InvoiceHistoryFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tvInvoice, "field 'tvInvoice'", TextView.class);
    // rcvData must be a RecyclerView, because the fragment gives it a layout manager and adapter
    // in initView.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    // The spacer is taken as a plain View, since only its height is set.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvInvoice = null;
    target.rcvData = null;
    target.viewStatusBar = null;
  }
}
