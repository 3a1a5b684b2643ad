/*
 * Connects ViewInvoiceActivity's view fields and back button to the layout in the ButterKnife
 * binding pattern. The constructor looks up each required view by ID, assigns it to the activity's
 * field and installs ViewInvoiceBackClickListener on ivBack. unbind undoes all of this and may be
 * called only once.
 */
package vn.com.cyretro.meticket.controller.more.invoicesale;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import unnamed.ViewInvoiceBackClickListener;

import vn.com.cyretro.meticket.R;

public class ViewInvoiceActivity_ViewBinding implements Unbinder {
  public ViewInvoiceActivity target;

  public View view7f0a015a;

  @UiThread
  public ViewInvoiceActivity_ViewBinding(ViewInvoiceActivity target) {
    // Uses the window's decor view as the root, so the views are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewInvoiceActivity_ViewBinding(final ViewInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTemplateNo = Utils.findRequiredViewAsType(source, R.id.tvTemplateNo, "field 'tvTemplateNo'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    // The back view is kept so that unbind can detach its click listener later.
    view7f0a015a = view;
    view.setOnClickListener(new ViewInvoiceBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewInvoiceActivity target = this.target;
    // target is cleared right after this check, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemplateName = null;
    target.progressBar = null;
    target.tvTemplateNo = null;
    target.pdfView = null;

    view7f0a015a.setOnClickListener(null);
    view7f0a015a = null;
  }
}
