/*
 * Binds the thirteen views of RightPopupWindow by id from the source view into its public fields,
 * requiring each to exist with the declared type, and clears them again in unbind.
 */
package vn.com.cyretro.meticket.customview.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class RightPopupWindow_ViewBinding implements Unbinder {
  public RightPopupWindow target;

  @UiThread
  public RightPopupWindow_ViewBinding(RightPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name goes into that error message, and the first absent view stops the remaining
    // assignments.
    target.lnView = Utils.findRequiredViewAsType(source, R.id.lnView, "field 'lnView'", LinearLayout.class);
    target.lnCopy = Utils.findRequiredViewAsType(source, R.id.lnCopy, "field 'lnCopy'", LinearLayout.class);
    target.lnDelete = Utils.findRequiredViewAsType(source, R.id.lnDelete, "field 'lnDelete'", LinearLayout.class);
    target.lnHistory = Utils.findRequiredViewAsType(source, R.id.lnHistory, "field 'lnHistory'", LinearLayout.class);
    target.lnDownload = Utils.findRequiredViewAsType(source, R.id.lnDownload, "field 'lnDownload'", LinearLayout.class);
    target.lnSend = Utils.findRequiredViewAsType(source, R.id.lnSend, "field 'lnSend'", LinearLayout.class);
    // ivSend and tvSend are the ImageView and TextView that RightPopupWindow changes for e-invoice
    // status 2.
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.ivSend, "field 'ivSend'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.lnMoreAction = Utils.findRequiredViewAsType(source, R.id.lnMoreAction, "field 'lnMoreAction'", LinearLayout.class);
    target.lnRemove = Utils.findRequiredViewAsType(source, R.id.lnRemove, "field 'lnRemove'", LinearLayout.class);
    target.lnReplace = Utils.findRequiredViewAsType(source, R.id.lnReplace, "field 'lnReplace'", LinearLayout.class);
    target.lnUpdate = Utils.findRequiredViewAsType(source, R.id.lnUpdate, "field 'lnUpdate'", LinearLayout.class);
    target.lnConvert = Utils.findRequiredViewAsType(source, R.id.lnConvert, "field 'lnConvert'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightPopupWindow target = this.target;
    // unbind works once; the target reference is cleared before the fields, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every bound field is null, so any later use of the popup's rows throws
    // NullPointerException.
    target.lnView = null;
    target.lnCopy = null;
    target.lnDelete = null;
    target.lnHistory = null;
    target.lnDownload = null;
    target.lnSend = null;
    target.ivSend = null;
    target.tvSend = null;
    target.lnMoreAction = null;
    target.lnRemove = null;
    target.lnReplace = null;
    target.lnUpdate = null;
    target.lnConvert = null;
  }
}
