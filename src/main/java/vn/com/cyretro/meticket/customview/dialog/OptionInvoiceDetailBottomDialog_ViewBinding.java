/*
 * Connects OptionInvoiceDetailBottomDialog to its inflated layout by writing each looked-up row
 * and the send label into the dialog's fields, and clears them again on unbind. Binding has to
 * finish before the dialog's bindData and initListener, which read these fields right after it.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class OptionInvoiceDetailBottomDialog_ViewBinding implements Unbinder {
  public OptionInvoiceDetailBottomDialog target;

  @UiThread
  public OptionInvoiceDetailBottomDialog_ViewBinding(OptionInvoiceDetailBottomDialog target,
      View source) {
    // Each lookup throws, naming the field, if the id is missing from source or holds a different
    // view class. Fields after a failed lookup stay unbound.
    this.target = target;

    target.lnView = Utils.findRequiredViewAsType(source, R.id.lnView, "field 'lnView'", LinearLayout.class);
    target.lnSend = Utils.findRequiredViewAsType(source, R.id.lnSend, "field 'lnSend'", LinearLayout.class);
    target.lnNote = Utils.findRequiredViewAsType(source, R.id.lnNote, "field 'lnNote'", LinearLayout.class);
    target.lnCopy = Utils.findRequiredViewAsType(source, R.id.lnCopy, "field 'lnCopy'", LinearLayout.class);
    target.lnRemove = Utils.findRequiredViewAsType(source, R.id.lnRemove, "field 'lnRemove'", LinearLayout.class);
    target.lnConvert = Utils.findRequiredViewAsType(source, R.id.lnConvert, "field 'lnConvert'", LinearLayout.class);
    target.lnHistory = Utils.findRequiredViewAsType(source, R.id.lnHistory, "field 'lnHistory'", LinearLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.lnReplace = Utils.findRequiredViewAsType(source, R.id.lnReplace, "field 'lnReplace'", LinearLayout.class);
    target.lnUpdate = Utils.findRequiredViewAsType(source, R.id.lnUpdate, "field 'lnUpdate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionInvoiceDetailBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call stops at the check above with
    // IllegalStateException.
    this.target = null;

    // Drops all ten view references bound in the constructor.
    target.lnView = null;
    target.lnSend = null;
    target.lnNote = null;
    target.lnCopy = null;
    target.lnRemove = null;
    target.lnConvert = null;
    target.lnHistory = null;
    target.tvSend = null;
    target.lnReplace = null;
    target.lnUpdate = null;
  }
}
