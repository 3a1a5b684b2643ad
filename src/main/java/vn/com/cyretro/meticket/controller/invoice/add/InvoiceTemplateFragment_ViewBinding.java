/*
 * Wires the template picker to its inflated layout. The constructor finds eleven views, stores
 * them in the fragment, and routes taps on the search icon to target.onClick. unbind nulls those
 * fields, removes the click listener and drops the saved icon reference, and it throws if called
 * twice.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.SearchView;

public class InvoiceTemplateFragment_ViewBinding implements Unbinder {
  public InvoiceTemplateFragment target;

  /**
   * Kept only so unbind can detach the click listener, because no fragment field holds the search
   * icon.
   */
  public View ivSearchView;

  @UiThread
  public InvoiceTemplateFragment_ViewBinding(final InvoiceTemplateFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
    target.vpTemplate = Utils.findRequiredViewAsType(source, R.id.vpTemplate, "field 'vpTemplate'", ViewPager.class);
    target.tvTemplateCount = Utils.findRequiredViewAsType(source, R.id.tvTemplateCount, "field 'tvTemplateCount'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.lnTemplateHelp = Utils.findRequiredViewAsType(source, R.id.lnTemplateHelp, "field 'lnTemplateHelp'", LinearLayout.class);
    target.ivIconHelp = Utils.findRequiredViewAsType(source, R.id.ivIconHelp, "field 'ivIconHelp'", ImageView.class);
    target.tvUnderstand = Utils.findRequiredViewAsType(source, R.id.tvUnderstand, "field 'tvUnderstand'", TextView.class);
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", SearchView.class);
    target.lnSearchTemplate = Utils.findRequiredViewAsType(source, R.id.lnSearchTemplate, "field 'lnSearchTemplate'", LinearLayout.class);
    target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcvSearch, "field 'rcvSearch'", RecyclerView.class);
    View view;
    // The description names the method, not a field, so a missing id reports which handler could
    // not be bound.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
    ivSearchView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured through the final constructor parameter, not the field, so the
        // handler still reaches the fragment after unbind clears this.target.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTemplateName = null;
    target.vpTemplate = null;
    target.tvTemplateCount = null;
    target.tvDone = null;
    target.lnTemplateHelp = null;
    target.ivIconHelp = null;
    target.tvUnderstand = null;
    target.viewSearch = null;
    target.lnSearchTemplate = null;
    target.rcvSearch = null;

    // The listener is removed before the reference is dropped, so the icon no longer points back
    // into the fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
