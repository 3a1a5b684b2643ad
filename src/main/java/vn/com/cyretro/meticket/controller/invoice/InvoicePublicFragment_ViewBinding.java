/*
 * Connects the invoice public fragment to its layout. The constructor finds each required view by
 * id and stores most of them in the fragment's fields. Clicks on the back icon, done icon, done
 * text and the public-invoice row all go to the fragment's single onViewClicked handler, which
 * tells them apart by the View it receives. The clickable views are also kept in this class, so
 * unbind can detach their listeners after it has nulled the fragment's fields.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class InvoicePublicFragment_ViewBinding implements Unbinder {
  public InvoicePublicFragment target;

  /**
   * Clickable views are held here as well as on the target because unbind removes their listeners
   * after the target's fields have been cleared.
   */
  public View ivBackView;

  public View ivDoneView;

  public View tvDoneView;

  public View rlPublicInvoiceView;

  @UiThread
  public InvoicePublicFragment_ViewBinding(final InvoicePublicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive while an earlier debounced
    // click is still being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDone, "field 'ivDone' and method 'onViewClicked'");
    target.ivDone = Utils.castView(view, R.id.ivDone, "field 'ivDone'", ImageView.class);
    ivDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSendBill = Utils.findRequiredViewAsType(source, R.id.rvSendBill, "field 'rvSendBill'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swSendInvoice = Utils.findRequiredViewAsType(source, R.id.swSendInvoice, "field 'swSendInvoice'", SwitchCompat.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    target.rlWarning = Utils.findRequiredViewAsType(source, R.id.rlWarning, "field 'rlWarning'", RelativeLayout.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
    // The public-invoice row needs only a click handler, so it is found without a cast and is not
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.rlPublicInvoice, "method 'onViewClicked'");
    rlPublicInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicePublicFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDone = null;
    target.rvSendBill = null;
    target.tvDone = null;
    target.swSendInvoice = null;
    target.ivCancel = null;
    target.rlWarning = null;
    target.tvWarning = null;

    // Removing the listeners stops the held views from calling onViewClicked on a fragment whose
    // view fields are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    rlPublicInvoiceView.setOnClickListener(null);
    rlPublicInvoiceView = null;
  }
}
