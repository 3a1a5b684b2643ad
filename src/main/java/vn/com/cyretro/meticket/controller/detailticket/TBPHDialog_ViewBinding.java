/*
 * Looks up the three text views of a TBPHDialog by id under the given root view, stores them in
 * the dialog's public fields, and sets them back to null in unbind. The constructor must run
 * before the dialog touches those fields, and each lookup fails at once if its id is missing from
 * the layout.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class TBPHDialog_ViewBinding implements Unbinder {
  public TBPHDialog target;

  @UiThread
  public TBPHDialog_ViewBinding(TBPHDialog target, View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBPHDialog target = this.target;
    // Because target is cleared just below, unbind works only once, and a repeated call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
