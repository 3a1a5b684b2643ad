/*
 * Fills the name, date and time text views of an ItemInforUserCheckedBinder row holder from its
 * item view, and clears them in unbind. Each lookup throws if its id is missing or is not a
 * TextView. unbind works once; after that it throws IllegalStateException because target has been
 * set to null.
 */
package vn.com.cyretro.meticket.controller.historycheckticket.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ItemInforUserCheckedBinder$ItemTicketCheckedViewHolder_ViewBinding implements Unbinder {
  public ItemInforUserCheckedBinder.ItemTicketCheckedViewHolder target;

  @UiThread
  public ItemInforUserCheckedBinder$ItemTicketCheckedViewHolder_ViewBinding(
      ItemInforUserCheckedBinder.ItemTicketCheckedViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemInforUserCheckedBinder.ItemTicketCheckedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvTime = null;
  }
}
