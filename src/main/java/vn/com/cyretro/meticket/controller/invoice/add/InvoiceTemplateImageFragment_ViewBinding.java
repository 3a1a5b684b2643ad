/*
 * Binds the template image page: the constructor finds ivTemplateImage under the given root and
 * stores it in the fragment, and unbind clears it. unbind throws on a second call because target
 * is nulled on the first.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class InvoiceTemplateImageFragment_ViewBinding implements Unbinder {
  public InvoiceTemplateImageFragment target;

  @UiThread
  public InvoiceTemplateImageFragment_ViewBinding(InvoiceTemplateImageFragment target,
      View source) {
    this.target = target;

    target.ivTemplateImage = Utils.findRequiredViewAsType(source, R.id.ivTemplateImage, "field 'ivTemplateImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceTemplateImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTemplateImage = null;
  }
}
