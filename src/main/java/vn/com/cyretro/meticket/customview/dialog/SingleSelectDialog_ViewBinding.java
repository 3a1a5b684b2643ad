/*
 * Binds SingleSelectDialog's list and title views into its fields for ButterKnife, using the raw
 * SingleSelectDialog type. unbind clears them.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class SingleSelectDialog_ViewBinding implements Unbinder {
  public SingleSelectDialog target;

  @UiThread
  public SingleSelectDialog_ViewBinding(SingleSelectDialog target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup fail with a message naming the
    // quoted field.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSelectDialog target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.tvTitle = null;
  }
}
