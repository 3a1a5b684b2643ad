/*
 * Binds the invoice preview fragment to its inflated layout and later clears it. The constructor
 * finds the back and download icons, the two text views and the PDF viewer by id and writes them
 * straight into the fragment's fields. unbind nulls those same fields, so the fragment holds no
 * views once its layout is gone.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import vn.com.cyretro.meticket.R;

public class InvoicePreviewFragment_ViewBinding implements Unbinder {
  public InvoicePreviewFragment target;

  @UiThread
  public InvoicePreviewFragment_ViewBinding(InvoicePreviewFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tvInvoice, "field 'tvInvoice'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicePreviewFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivDownload = null;
    target.tvTitle = null;
    target.tvInvoice = null;
    target.pdfView = null;
  }
}
